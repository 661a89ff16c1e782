/*
 * Runs a quick-settings tile for mobile data. A tap with no SIM only redraws the tile and reports
 * a failure. On SDK 21 and later a tap opens the data roaming settings screen. Below 21,
 * MobileDataToggleTask flips the data state through hidden ConnectivityManager methods reached by
 * reflection, and MobileDataRefreshTask checks and reports 100 ms later. The tile shows as on only
 * when data is enabled, a SIM is present and airplane mode is off.
 */
package com.solviren.masterlib.notifycenter.notifydex.handlers;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.solviren.common.thread.BackgroundExecutor;
import com.solviren.common.utils.pm.Logger;
import com.solviren.common.utils.reflect.ReflectUtils;
import com.solviren.common.utils.system.SystemVersion;
import com.solviren.masterlib.DrawableIds;
import com.solviren.masterlib.StringRes;
import com.solviren.masterlib.notifycenter.notifydex.NotifyItem;
import com.solviren.masterlib.notifycenter.notifydex.cloud.CloudItem;
import com.solviren.masterlib.notifycenter.notifydex.interfaces.AbsQuickHandler;
import com.solviren.masterlib.notifycenter.notifydex.interfaces.QuickHandleReceiver;
import com.solviren.masterlib.notifycenter.notifydex.interfaces.HandlerRegistry;
import com.solviren.masterlib.notifycenter.notifydex.report.NotifyStatReporter;

public class MobileDataQuickHandler extends AbsQuickHandler {
    /**
     * Starts null and is filled only by isMobileDataEnabled. setMobileDataEnabled needs it filled,
     * so the state must be read before any write.
     */
    private ConnectivityManager connectivityManager;

    /**
     * Cached by onToggle. MobileDataRefreshTask reads it right after calling onToggle to judge
     * whether the toggle took effect.
     */
    boolean mobileDataEnabled;

    public MobileDataQuickHandler(Context context, HandlerRegistry handlerRegistry, NotifyItem notifyItem) {
        super(context, handlerRegistry, notifyItem);
    }

    @Override
    public void onShow(CloudItem cloudItem) {
        handleMobileDataClick(cloudItem);
        // handleClick runs after every tap, whichever branch was taken. In the background branch
        // it runs before the toggle finishes.
        handleClick();
    }

    @Override
    public void onHide(CloudItem cloudItem) {
        // Opens the data roaming settings screen. dispatchHide runs only when the launch fails,
        // and the combined result is reported.
        boolean result = launchActivity("android.settings.DATA_ROAMING_SETTINGS", null);
        if (!result) {
            result = dispatchHide(cloudItem);
        }
        reportToggle(result);
    }

    @Override
    public void onToggle(boolean isOpen) {
        this.mobileDataEnabled = isMobileDataEnabled();
        String contentDescription = getContext().getResources().getString(StringRes.notify_center_quick_settings_mobile_data);
        boolean hasSimCard = hasSim(getContext());
        // The on icon needs all three conditions. For example, data on with airplane mode on shows
        // the disabled icon.
        Drawable icon = this.mobileDataEnabled && hasSimCard && !isAirplaneModeOn() ? getContext().getResources().getDrawable(DrawableIds.notify_center_data) : getContext().getResources().getDrawable(DrawableIds.notify_center_data_disalbe);

        showText(contentDescription);
        onIconLoaded(icon);
        if (isOpen) {
            dismissListener();
        }
    }

    @Override
    protected QuickHandleReceiver createReceiver() {
        return new QuickHandleReceiver(this);
    }

    @Override
    protected IntentFilter createIntentFilter() {
        IntentFilter intentFilter = new IntentFilter();
        // Data-state and airplane-mode broadcasts both reach onReceive, which redraws the tile.
        intentFilter.addAction("android.intent.action.ANY_DATA_STATE");
        intentFilter.addAction("android.intent.action.AIRPLANE_MODE");
        return intentFilter;
    }

    @Override
    protected void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("android.intent.action.ANY_DATA_STATE".equals(action) || "android.intent.action.AIRPLANE_MODE".equals(action)) {
            Logger.debug("km_m_notification_center_AbsQuickHandler", "isOpen handleOnReceive: ");
            onToggle(true);
        }
    }

    @Override
    public String getType() {
        return (getAction() == null || getAction().getCloudItem() == null) ? null : getAction().getCloudItem().getUniId();
    }

    @Override
    public boolean isAvailable() {
        boolean hasSim = hasSim(getContext());
        // Same three conditions as the on icon in onToggle, but read fresh, without updating
        // mobileDataEnabled.
        return isMobileDataEnabled() && hasSim && !isAirplaneModeOn();
    }

    final boolean isMobileDataEnabled() {
        Boolean enable = false;
        if (this.connectivityManager == null) {
            this.connectivityManager = (ConnectivityManager) getContext().getSystemService("connectivity");
        }
        try {
            // Calls the hidden getMobileDataEnabled through reflection. Any throwable from the
            // call is swallowed and leaves the result false.
            enable = (Boolean) ReflectUtils.invokeMethod(connectivityManager.getClass(), "getMobileDataEnabled", new Class[0], connectivityManager, new Object[0]);
            Logger.debug("km_m_notification_center_AbsQuickHandler", "isOpen isMobileDataOn: " + enable);
        } catch (Throwable e) {
        }
        return enable;
    }

    private boolean isAirplaneModeOn() {
        // Airplane mode counts as on for any nonzero airplane_mode_on. A missing setting reads as
        // 0, which means off.
        return Settings.System.getInt(getContext().getContentResolver(), "airplane_mode_on", 0) != 0;
    }

    /**
     * Each tap takes one of three branches. With no SIM it redraws and reports scene 20 with
     * status 1 and the reason "no sim". On SDK 21 and later it only opens the roaming settings
     * screen and makes no report. Otherwise the toggle runs in the background.
     */
    private void handleMobileDataClick(CloudItem cloudItem) {
        if (!hasSim(getContext())) {
            onToggle(true);
            NotifyStatReporter.report(getType(), 20, 1, "no sim");
        } else if (SystemVersion.getSdkInt() >= 21) {
            launchActivity("android.settings.DATA_ROAMING_SETTINGS", null);
        } else {
            BackgroundExecutor.execute(new MobileDataToggleTask(this, cloudItem));
        }
    }

    // Switches mobile data to the opposite of the given state through the hidden service API
    void setMobileDataEnabled(boolean isOpen) {
        try {
            // Reads the mService field, then offers setMobileDataEnabled in two candidate
            // signatures: (boolean) and (String, boolean), the latter with the package name. A
            // failure is swallowed here, and shows only as an unchanged state in
            // MobileDataRefreshTask.
            Object mService = ReflectUtils.getFieldValue(connectivityManager.getClass(), "mService", connectivityManager);
            ReflectUtils.invokeMethodCandidates(mService.getClass(), "setMobileDataEnabled", new Class[][]{new Class[]{Boolean.TYPE}, new Class[]{String.class, Boolean.TYPE}}, mService, new Object[][]{new Object[]{Boolean.valueOf(!isOpen)}, new Object[]{getContext().getPackageName(), Boolean.valueOf(!isOpen)}});
        } catch (Throwable e) {
        }
    }

    private boolean hasSim(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService("phone");
        boolean hasSim;
        int state = manager.getSimState();
        // Any state other than ABSENT or UNKNOWN counts as a SIM, so a PIN-locked SIM still counts
        // as present.
        if (state == TelephonyManager.SIM_STATE_ABSENT || state == TelephonyManager.SIM_STATE_UNKNOWN) {
            hasSim = false;
        } else {
            hasSim = true;
        }
        return hasSim;
    }
}
