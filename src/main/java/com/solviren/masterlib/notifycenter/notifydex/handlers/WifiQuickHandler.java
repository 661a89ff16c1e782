/*
 * Handles the Wi-Fi quick tile. A click runs WifiToggleRunnable in the background, which either
 * flips Wi-Fi through WifiManager and redraws 2 s later, or, with the registry callback enabled,
 * sends a service call and starts a chain of delayed checks. Those checks run as messages on
 * stateHandler: 0 rechecks 200 ms after a request from off, 1 verifies the outcome 2 s on and
 * falls back to the guide, and 2 redraws. Wi-Fi and airplane broadcasts redraw the tile 500 ms
 * later.
 */
package com.solviren.masterlib.notifycenter.notifydex.handlers;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;

import com.solviren.common.thread.BackgroundThread;
import com.solviren.common.thread.UiThread;
import com.solviren.common.utils.reflect.ReflectUtils;
import com.solviren.common.utils.system.AndroidVersion;
import com.solviren.masterlib.DrawableIds;
import com.solviren.masterlib.StringRes;
import com.solviren.masterlib.notifycenter.notifydex.NotifyItem;
import com.solviren.masterlib.notifycenter.notifydex.cloud.CloudItem;
import com.solviren.masterlib.notifycenter.notifydex.interfaces.AbsQuickHandler;
import com.solviren.masterlib.notifycenter.notifydex.interfaces.QuickHandleReceiver;
import com.solviren.masterlib.notifycenter.notifydex.interfaces.StatusInfo;
import com.solviren.masterlib.notifycenter.notifydex.interfaces.HandlerRegistry;

/**
 * wifi快捷开关处理器
 *
 */
public class WifiQuickHandler extends AbsQuickHandler {

    /**
     * Fetched lazily; each accessor repeats the null check, so any of them may run first.
     */
    private WifiManager wifiManager;

    /**
     * 用于延时检查wifi状态
     */
    private Handler stateHandler = null;

    public WifiQuickHandler(
            Context context,
            HandlerRegistry callback,
            NotifyItem settingItem) {
        super(context, callback, settingItem);
    }

    /**
     * Created on the first click, on the calling thread. Until then, and after destroy, every
     * schedule method does nothing.
     */
    private void ensureHandler() {
        if (stateHandler == null) {
            stateHandler = new WifiStateHandler(this);
        }
    }

    @Override
    public void onShow(CloudItem handleInfo) {
        // Kept because the delayed verification reads it for the guide. The handler is ensured
        // before the task starts, since schedule calls made while it is null are dropped.
        this.handleInfo = handleInfo;
        ensureHandler();
        BackgroundThread.execute(new WifiToggleRunnable(this));
        handleClick();
    }

    @Override
    public void onHide(CloudItem handleInfo) {
        // Long press opens the Wi-Fi settings page; the guide runs only if that launch fails.
        boolean ok = launchActivity(Settings.ACTION_WIFI_SETTINGS, null);
        if (!ok) {
            ok = dispatchHide(handleInfo);
        }
        reportToggle(ok);
    }

    @Override
    protected QuickHandleReceiver createReceiver() {
        return new QuickHandleReceiver(this);
    }

    @Override
    protected IntentFilter createIntentFilter() {
        //监听wifi切换广播
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        //监听飞行模式广播
        filter.addAction(Intent.ACTION_AIRPLANE_MODE_CHANGED);
        return filter;
    }

    @Override
    public String getType() {
        NotifyItem cloudItem = getAction();
        return cloudItem != null && cloudItem.getCloudItem() != null ? cloudItem.getCloudItem().getUniId() : null;
    }

    @Override
    public boolean isAvailable() {
        return isWifiEnabled();
    }

    @Override
    public void destroy() {
        // Removing pending codes before dropping the handler keeps queued check, verification and
        // redraw messages from running after destroy; a later click recreates it.
        super.destroy();
        cancelPendingMessages();
        stateHandler = null;
    }

    @Override
    protected void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(action)) {
            scheduleWifiRefresh();
        } else if (Intent.ACTION_AIRPLANE_MODE_CHANGED.equals(action)) {
            // Only when airplane mode turns off and the stored Wi-Fi setting is neither 0 nor 1
            // does WifiOffRunnable issue a service call; otherwise these broadcasts just schedule
            // a redraw.
            if (!isAirplaneModeOn()) {
                int val = getWifiOnSetting();
                if (val != 0 && val != 1) {
                    BackgroundThread.execute(new WifiOffRunnable(this));
                }
            } else {
                scheduleWifiRefresh();
            }
        }
    }

    private void scheduleWifiRefresh() {
        // Unlike the message codes, repeated posts are not coalesced, so several broadcasts give
        // several redraws.
        UiThread.postDelayed(new WifiRefreshRunnable(this), 500L);
    }

    /**
     * 界面展示逻辑，主线程调用
     */
    @Override
    public void onToggle(boolean showAnim) {
        boolean wifiEnabled = isWifiEnabled();
        String label = getContext().getResources().getString(StringRes.notify_center_quick_settings_wifi);
        Drawable icon;
        if (wifiEnabled) {
            icon = getContext().getResources().getDrawable(DrawableIds.notify_center_wifi);
            String ssid = getConnectedSsid();
            // While Wi-Fi is enabled, the label becomes the connected SSID unless it is empty or
            // contains "0x" or "<unknown ssid>"; e.g. "\"Office\"" shows as Office on API 17 and
            // above.
            if (!TextUtils.isEmpty(ssid) && !ssid.contains("0x") && !ssid.contains("<unknown ssid>")) {
                label = unquoteSsid(ssid);
            }
        } else {
            icon = getContext().getResources().getDrawable(DrawableIds.notify_center_wifi_disable);
        }
        showText(label);
        onIconLoaded(icon);

        //更新界面
        if (showAnim) {
            dismissListener();
        }
    }

    final boolean isWifiEnabled() {
        if (wifiManager == null) {
            wifiManager = (WifiManager) getContext().getSystemService(Context.WIFI_SERVICE);
        }
        return wifiManager.isWifiEnabled();
    }

    /**
     * Read without a default, so a missing key throws; any throwable gives 0, the same as a stored
     * 0.
     */
    private int getWifiOnSetting() {
        int val = 0;
        try {
            val = Settings.System.getInt(getContext().getContentResolver(), Settings.Global.WIFI_ON);
        } catch (Throwable e) {
            //do nothing
        }
        return val;
    }

    final int getWifiState() {
        if (wifiManager == null) {
            wifiManager = (WifiManager) getContext().getSystemService(Context.WIFI_SERVICE);
        }
        return wifiManager.getWifiState();
    }

    private boolean isAirplaneModeOn() {
        return Settings.System.getInt(getContext().getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
    }

    /**
     * Flips Wi-Fi directly and schedules only code 2, a redraw after 2 s; this path has no
     * verification or guide.
     */
    final void toggleWifi() {
        boolean on = isWifiEnabled();
        if (wifiManager == null) {
            wifiManager = (WifiManager) getContext().getSystemService(Context.WIFI_SERVICE);
        }
        wifiManager.setWifiEnabled(!on);
        scheduleRefreshMessage();
    }

    /**
     * enabled is the state before the toggle: from on it sends i32 0, from off i32 1. Pending
     * codes are cancelled first so only this request's follow-ups run.
     */
    void setWifiEnabledViaService(boolean enabled) {
        cancelPendingMessages();
        try {
            // Resolved once per process into the static field; if reflection throws, 13 is stored
            // and not retried.
            if (wifiSetEnabledCode == -1) {
                wifiSetEnabledCode = (Integer) ReflectUtils.getStaticField("android.net.wifi.IWifiManager$Stub", "TRANSACTION_setWifiEnabled");
            }
        } catch (Throwable e) {
            wifiSetEnabledCode = 13;
        }
        int arg = enabled ? 0 : 1;
        String command = "service call wifi " + wifiSetEnabledCode + " i32 " + arg;
        runCommand(command);
        if (!enabled) {
            //开启wifi后再检查一次
            scheduleStateCheck();
        } else {
            //关闭wifi，设置定时，检测wifi状态
            scheduleSetEnabled(enabled);
        }
    }

    /**
     * A null or empty command returns null without reaching the callback.
     */
    StatusInfo runCommand(String command) {
        return TextUtils.isEmpty(command) ? null : getCallback().runCommand(command);
    }

    /**
     * 只用来开启后的检查
     */
    final void checkWifiState() {
        BackgroundThread.execute(new WifiStateCheckRunnable(this));
    }

    void setWifiEnabledAsync(boolean enabled) {
        BackgroundThread.execute(new WifiSetEnabledRunnable(this, enabled));
    }

    /**
     * Each schedule method removes its own code first, so at most one message per code waits and a
     * repeat restarts the delay; none does anything while the handler is null.
     */
    private void scheduleStateCheck() {
        Handler handler = stateHandler;
        if (handler != null) {
            handler.removeMessages(0);
            Message msg = handler.obtainMessage();
            msg.what = 0;
            handler.sendMessageDelayed(msg, 200L);
        }
    }

    void scheduleSetEnabled(boolean enabled) {
        Handler handler = stateHandler;
        if (handler != null) {
            handler.removeMessages(1);
            Message msg = handler.obtainMessage();
            msg.what = 1;
            // WifiStateHandler unboxes this Boolean for code 1.
            msg.obj = Boolean.valueOf(enabled);
            handler.sendMessageDelayed(msg, 2000L);
        }
    }

    private void scheduleRefreshMessage() {
        Handler handler = stateHandler;
        if (handler != null) {
            handler.removeMessages(2);
            handler.sendEmptyMessageDelayed(2, 2000L);
        }
    }

    private void cancelPendingMessages() {
        Handler handler = stateHandler;
        if (handler != null) {
            handler.removeMessages(0);
            handler.removeMessages(1);
            handler.removeMessages(2);
        }
    }

    /**
     * -1 until resolved; shared by all instances and read by WifiStateCheckRunnable.
     */
    static int wifiSetEnabledCode = -1;

    /**
     * Cloud item of the latest click.
     */
    CloudItem handleInfo;

    private String getConnectedSsid() {
        if (wifiManager == null) {
            wifiManager = (WifiManager) getContext().getSystemService(Context.WIFI_SERVICE);
        }
        WifiInfo wifi = wifiManager.getConnectionInfo();
        return wifi == null ? null : wifi.getSSID();
    }


    /**
     * Strips one pair of surrounding double quotes, and only on API 17 and above.
     */
    public String unquoteSsid(String ssid) {
        if (AndroidVersion.getSdkInt() >= 17 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            return ssid.substring(1, ssid.length() - 1);
        } else {
            return ssid;
        }
    }
}
