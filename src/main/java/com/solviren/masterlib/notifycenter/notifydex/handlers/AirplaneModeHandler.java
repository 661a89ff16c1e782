/*
 * Handles the airplane-mode quick tile. A click reads the current setting on a background thread
 * and changes it through shell commands run by the registry callback. When that callback is
 * disabled or the API is below 17, it uses setAirplaneMode instead, which on newer systems only
 * opens the settings page. After the attempt the tile is redrawn on the UI thread, and airplane
 * broadcasts trigger another redraw 300 ms later.
 */
package com.solviren.masterlib.notifycenter.notifydex.handlers;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.provider.Settings;

import com.solviren.common.thread.BackgroundThread;
import com.solviren.common.thread.UiThread;
import com.solviren.common.utils.system.AndroidVersion;
import com.solviren.masterlib.DrawableIds;
import com.solviren.masterlib.StringRes;
import com.solviren.masterlib.notifycenter.notifydex.NotifyItem;
import com.solviren.masterlib.notifycenter.notifydex.cloud.CloudItem;
import com.solviren.masterlib.notifycenter.notifydex.interfaces.AbsQuickHandler;
import com.solviren.masterlib.notifycenter.notifydex.interfaces.QuickHandleReceiver;
import com.solviren.masterlib.notifycenter.notifydex.interfaces.StatusInfo;
import com.solviren.masterlib.notifycenter.notifydex.interfaces.HandlerRegistry;
import com.solviren.masterlib.notifycenter.notifydex.report.NotifyStatReporter;

import java.util.ArrayList;
import java.util.List;

/**
 * 飞行模式快捷开关处理器
 */
public class AirplaneModeHandler extends AbsQuickHandler {

    public AirplaneModeHandler(
            Context context,
            HandlerRegistry callback,
            NotifyItem settingItem) {
        super(context, callback, settingItem);
    }

    /**
     * No work happens on the calling thread; reading and changing the state both happen in
     * AirplaneUpdateRunnable.
     */
    @Override
    public void onShow(CloudItem handleInfo) {
        toggleAirplaneMode(handleInfo);
    }

    @Override
    public void onHide(CloudItem handleInfo) {
        // Long press opens the system airplane settings page. The long-click guide is shown only
        // if that launch fails, and the combined result goes to reportToggle.
        boolean ok = launchActivity(Settings.ACTION_AIRPLANE_MODE_SETTINGS, null);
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
        //监听飞行模式变化广播
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_AIRPLANE_MODE_CHANGED);
        return filter;
    }

    @Override
    protected void onReceive(Context context, Intent intent) {
        // Other actions are ignored; the redraw is posted to the UI thread 300 ms later instead of
        // running inline.
        if (Intent.ACTION_AIRPLANE_MODE_CHANGED.equals(intent.getAction())) {
            UiThread.postDelayed(new AirplaneRefreshRunnable(this), 300L);
        }
    }

    @Override
    public String getType() {
        NotifyItem settingItem = getAction();
        // Null when the action or its cloud item is missing; the id tags the stat report in
        // applyAirplaneMode.
        return settingItem != null && settingItem.getCloudItem() != null ? settingItem.getCloudItem().getUniId() : null;
    }

    @Override
    public boolean isAvailable() {
        return isAirplaneModeOn();
    }

    /**
     * 界面展示逻辑，主线程调用
     */
    @Override
    public void onToggle(boolean showAnim) {
        // onToggle reads the setting fresh on every call. Only the icon depends on it; the label
        // is fixed. dismissListener runs only for animated refreshes.
        boolean air = isAirplaneModeOn();
        String label = getContext().getResources().getString(StringRes.notify_center_quick_settings_air_plane);
        Drawable icon = air ?
                getContext().getResources().getDrawable(DrawableIds.notify_center_airplane)
                : getContext().getResources().getDrawable(DrawableIds.notify_center_airplane_disable);
        showText(label);
        onIconLoaded(icon);

        //更新界面
        if (showAnim) {
            dismissListener();
        }
    }

    final boolean isAirplaneModeOn() {
        // Any nonzero value counts as on; a missing key reads as 0, off.
        return Settings.System.getInt(getContext().getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
    }

    private void toggleAirplaneMode(CloudItem handleInfo) {
        BackgroundThread.execute(new AirplaneUpdateRunnable(this, handleInfo));
    }

    /**
     * enabled is the state before the toggle, so the stored value and the broadcast extra are its
     * opposite: from off it writes "1" and broadcasts state true. From API 17 it only opens the
     * airplane settings page.
     */
    void setAirplaneMode(boolean enabled) {
        //Android 4.2之前的飞行模式设置方法
        boolean on = enabled;
        if (AndroidVersion.getSdkInt() >= 17) {
            launchActivity(Settings.ACTION_AIRPLANE_MODE_SETTINGS, null);
        } else {
            Settings.System.putString(getContext().getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, on ? "0" : "1");
            Intent intent = new Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED);
            intent.putExtra("state", !on);
            getContext().sendBroadcast(intent);
        }
    }

    void applyAirplaneMode(boolean enabled, CloudItem handleInfo) {
        boolean on = enabled;
        boolean ok;

        List<String> actions = new ArrayList<String>();
        // Both commands apply the opposite of the prior state: from on they put 0 and broadcast
        // state false.
        actions.add("settings put global airplane_mode_on " + (on ? 0 : 1));
        actions.add("am broadcast -a android.intent.action.AIRPLANE_MODE --ez state " + !on);

        //所有命令都执行成功才算成功
        List<StatusInfo> ret = getCallback().runCommands(actions);
        // Stays true only if every returned status succeeded; an empty result list also counts as
        // success.
        boolean reqAssist = true;
        for (StatusInfo one : ret) {
            if (!one.isSuccess()) {
                reqAssist = false;
                break;
            }
        }


        // Short-circuit: the guide is dispatched only after a failed command, and the settings
        // page opens only if that also fails.
        ok = reqAssist || (ok = dispatchShow(handleInfo));
        if (!ok) {
            // 失败时跳转到系统设置页面
            launchActivity(Settings.ACTION_AIRPLANE_MODE_SETTINGS, null);
        }
        // Code 21 for a prior on state, 20 for off; result 0 for success, 1 for failure.
        NotifyStatReporter.report(getType(), on ? 21 : 20, ok ? 0 : 1, null);
    }
}
