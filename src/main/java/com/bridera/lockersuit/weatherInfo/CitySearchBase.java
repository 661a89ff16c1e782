/*
 * Base view for a city search page. It inflates the search layout, attaches a text watcher to the
 * input field and feeds a shared cities list into a list adapter. Work is split across two
 * handlers: fetchHandler runs on a HandlerThread started during construction, and uiHandler is
 * created on the constructing thread. The package-private fields can be reached by the helper
 * classes that receive this view. Picking a city goes through requestSaveCity to saveCity, which
 * sends command 4 with the city to the foreground service and shows a loading dialog. release must
 * be called when the page is dropped so the thread stops and pending UI messages are cleared;
 * subclasses supply closePage.
 */
package com.bridera.lockersuit.weatherInfo;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.RemoteException;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bridera.lockersuit.ColorIds;
import com.bridera.lockersuit.IdRes;
import com.bridera.lockersuit.LayoutIds;
import com.bridera.lockersuit.bg.weather.model.CityInfo;
import com.bridera.lockersuit.fg.ForegroundServiceProxy;
import com.bridera.lockersuit.ui.LoadingDialog;
import com.bridera.lockersuit.utils.RemoteCallback;

import java.util.ArrayList;
import java.util.List;

public abstract class CitySearchBase extends LinearLayout {

    private ListView cityListView;
    EditText inputEdit;
    TextView searchText;
    LayoutInflater inflater;
    private HandlerThread fetchThread;
    Handler uiHandler;
    Handler fetchHandler;
    List cities = new ArrayList();
    CitySearchAdapter cityAdapter;
    private TextWatcher textWatcher;
    LoadingDialog dialog;
    private Context context;

    /**
     * Static entry point that lets other classes in the package reach the private saveCity.
     */
    static void requestSaveCity(CitySearchBase base, CityInfo cityInfo) {
        base.saveCity(cityInfo);
    }

    public CitySearchBase(Context context) {
        super(context);
        // The text watcher is created before initView because initView attaches it to the input
        // field.
        uiHandler = new SearchUiHandler(this);
        textWatcher = new CitySearchTextWatcher(this);
        initView(context);
    }

    public CitySearchBase(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        uiHandler = new SearchUiHandler(this);
        textWatcher = new CitySearchTextWatcher(this);
        initView(context);
    }

    public CitySearchBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        uiHandler = new SearchUiHandler(this);
        textWatcher = new CitySearchTextWatcher(this);
        initView(context);
    }

    /**
     * Quitting the HandlerThread discards its pending fetch messages. The dialog is set to null
     * after dismissal, so a later saveCity builds a new one.
     */
    public void release() {
        fetchThread.quit();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        uiHandler.removeCallbacksAndMessages(null);
        dialog = null;
    }

    private void initView(Context context) {
        inflater = LayoutInflater.from(context);
        inflater.inflate(LayoutIds.city_layout, this);
        this.context = context;
        inputEdit = (EditText) this.findViewById(IdRes.city_input);

        inputEdit.addTextChangedListener(textWatcher);
        inputEdit.setHintTextColor(getResources().getColor(ColorIds.setting_group_color));
        searchText = (TextView) this.findViewById(IdRes.search_tv);
        startFetchThread();

        cityListView = (ListView) this.findViewById(IdRes.city_listView);
        cityAdapter = new CitySearchAdapter(this);
        cityListView.setAdapter(cityAdapter);
        this.findViewById(IdRes.iv_cancel).setOnClickListener(new CancelClickListener(this));

        this.findViewById(IdRes.city_title).setOnClickListener(new TitleClickListener(this));
    }

    /**
     * Each view owns one fetch thread from construction until release, and fetchHandler processes
     * messages on that thread's looper.
     */
    private void startFetchThread() {
        fetchThread = new HandlerThread("mLocalFetchHandlerThread");
        fetchThread.start();
        fetchHandler = new FetchHandler(this, fetchThread.getLooper());
    }

    private void saveCity(CityInfo cityInfo) {
        try {
            RemoteCallback remoteCallback = new SaveCityCallback(this);
            Bundle bundle = new Bundle();
            bundle.putParcelable("BUNDLE_CITY_INFO", cityInfo);
            // The city travels under the key BUNDLE_CITY_INFO, and the service's reply goes to
            // SaveCityCallback. If send throws RemoteException, no dialog is shown and nothing
            // else happens.
            ForegroundServiceProxy.getInstance().send(4, bundle, null, remoteCallback.asBinder());
            // The dialog is created once and reused. The isShowing check stops a second show while
            // the first is still up.
            if (dialog == null) {
                dialog = new LoadingDialog(context);
            }
            if (!dialog.isShowing()) {
                dialog.show();
            }
        } catch (RemoteException remoteException) {
        }
    }

    public abstract void closePage();

}
