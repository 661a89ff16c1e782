/*
 * Base view for the saved-cities settings page. It inflates the city list layout, wires the back,
 * edit and add buttons and item clicks to listener classes, and shares the cities list, adapter
 * and editing flag with them. City changes reach the foreground service through sendCityRequest.
 * That method shows a loading dialog once the request is sent and records whether sending threw.
 * dispatchWeatherModelUpdated lets other classes trigger onWeatherModelUpdated, which sends
 * command 6 and closes the settings only if that send succeeded. refreshCities hands a request to
 * NetworkRequestManager, and subclasses supply closing, search and the closed notification.
 */
package com.bridera.lockersuit.weatherInfo;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.bridera.lockercommon.thread.NetworkRequestManager;
import com.bridera.lockersuit.DrawableRes;
import com.bridera.lockersuit.IdRes;
import com.bridera.lockersuit.LayoutIds;
import com.bridera.lockersuit.bg.weather.WeatherManager;
import com.bridera.lockersuit.bg.weather.model.SavedCity;
import com.bridera.lockersuit.fg.ForegroundServiceProxy;
import com.bridera.lockersuit.ui.LoadingDialog;
import com.bridera.lockersuit.utils.RemoteCallback;
import com.bridera.lockersuit.utils.StatsReporter;

import java.util.ArrayList;
import java.util.List;

public abstract class CitySettingBase extends LinearLayout {

    private ListView cityList;
    private View backIcon;
    private ImageView editButton;
    LayoutInflater inflater;
    CitySettingAdapter cityAdapter;
    WeatherManager weatherManager;
    List cities = new ArrayList();
    boolean editing = false;
    Handler handler;
    LoadingDialog dialog;
    private Context context;
    /**
     * Set by sendCityRequest and read right after it returns. It is true only when the latest send
     * threw RemoteException.
     */
    private boolean lastRequestFailed;

    static void dispatchWeatherModelUpdated(CitySettingBase base, SavedCity city) {
        base.onWeatherModelUpdated(city);
    }

    public CitySettingBase(Context context) {
        super(context);
        this.handler = new CitySettingHandler(this);
        initView(context);
    }

    public CitySettingBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.handler = new CitySettingHandler(this);
        initView(context);
    }

    public CitySettingBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.handler = new CitySettingHandler(this);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        // Each settings view builds its own WeatherManager from the same context.
        weatherManager = new WeatherManager(context);
        inflater.inflate(LayoutIds.city_sel_layout, this);
        cityList = (ListView) this.findViewById(IdRes.city_list);

        backIcon = this.findViewById(IdRes.back_icon);
        backIcon.setOnClickListener(new BackClickListener(this));
        cityAdapter = new CitySettingAdapter(this);
        cityList.setAdapter(cityAdapter);

        editButton = (ImageView) this.findViewById(IdRes.edit_city_btn);
        editButton.setOnClickListener(new EditClickListener(this));
        this.findViewById(IdRes.add_city_btn).setOnClickListener(new AddClickListener(this));
        cityList.setOnItemClickListener(new ItemClickListener(this));
    }

    /**
     * Requests the chosen city with command 6, then, if the request was sent, closes settings and
     * reports a stats event.
     */
    private void onWeatherModelUpdated(SavedCity city) {
        sendCityRequest(city.getCityId(), city.isUserSet(), 6);
        // This check is valid because sendCityRequest sets the flag before it returns. After a
        // failed send the settings stay open and no stats event is reported.
        if (lastRequestFailed) {
            return;
        }
        onSettingsClosed();
        StatsReporter.reportEvent(397588, null, false);
    }

    /**
     * The flag is cleared first so an earlier failure does not carry over. requestType chooses the
     * service command; this file itself passes 6. The reply goes to CityRequestCallback.
     */
    final void sendCityRequest(long cityId, boolean isUserSet, int requestType) {
        lastRequestFailed = false;
        try {
            RemoteCallback remoteCallback = new CityRequestCallback(this);
            Bundle bundle = new Bundle();
            bundle.putLong("BUNDLE_CITY_ID", cityId);
            bundle.putBoolean("BUNDLE_IS_USER_SET", isUserSet);
            ForegroundServiceProxy.getInstance().send(requestType, bundle, null, remoteCallback.asBinder());
            // The dialog is created once per view and reused, and it is shown only after send
            // returned without throwing.
            if (this.dialog == null) {
                this.dialog = new LoadingDialog(context);
            }
            if (!this.dialog.isShowing()) {
                this.dialog.show();
            }
        } catch (RemoteException remoteException) {
            // On failure no dialog is shown, and the error is logged with its stack trace.
            lastRequestFailed = true;
            Log.e("CitySettingBase", "City request failed", remoteException);
        }
    }

    /**
     * editing true shows the done icon and false shows the edit icon. notifyDataSetChanged then
     * rebuilds the list rows after the mode change.
     */
    final void refreshEditButton() {
        if (this.editing) {
            editButton.setImageResource(DrawableRes.locker_ic_done);
        } else {
            editButton.setImageResource(DrawableRes.locker_ic_edit);
        }
        cityAdapter.notifyDataSetChanged();
    }

    /**
     * Does nothing if no dialog was ever created or it is already hidden. The dialog is kept, so
     * later requests reuse it.
     */
    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * The refresh work is handed to RefreshRequestListener, labeled with the tag string.
     */
    public void refreshCities() {
        NetworkRequestManager.getInstance().request(new RefreshRequestListener(this), "CitySettingBase.refresh");
    }

    public abstract void closePage();

    public abstract void showSearch();

    public abstract void onSettingsClosed();

}
