/*
 * Quick tile that opens the system settings screen on both click and long press, turning to the
 * guide dispatch only when the launch fails. Its label and icon are fixed; the click reports
 * directly, while the long press goes through reportToggle.
 */
package com.solviren.masterlib.notifycenter.notifydex.handlers;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.provider.Settings;

import com.solviren.masterlib.DrawableIds;
import com.solviren.masterlib.StringRes;
import com.solviren.masterlib.notifycenter.notifydex.NotifyItem;
import com.solviren.masterlib.notifycenter.notifydex.cloud.CloudItem;
import com.solviren.masterlib.notifycenter.notifydex.interfaces.AbsQuickHandler;
import com.solviren.masterlib.notifycenter.notifydex.interfaces.HandlerRegistry;
import com.solviren.masterlib.notifycenter.notifydex.report.NotifyStatReporter;

/**
 * 系统设置快捷开关处理器
 */
public class SystemSettingsQuickHandler extends AbsQuickHandler {


    public SystemSettingsQuickHandler(
            Context context,
            HandlerRegistry callback,
            NotifyItem settingItem) {
        super(context, callback, settingItem);
    }

    @Override
    public void onShow(CloudItem handleInfo) {
        boolean ok = launchActivity(Settings.ACTION_SETTINGS, null);
        if (!ok) {
            ok = dispatchShow(handleInfo);
        }
        // Reported as operation 20 in every case. The tile never shows as checked, because
        // isAvailable always returns false.
        NotifyStatReporter.report(getType(), 20, ok ? 0 : 1, null);
    }

    @Override
    public void onHide(CloudItem handleInfo) {
        // Same launch as onShow; only the fallback and the report differ.
        boolean ok = launchActivity(Settings.ACTION_SETTINGS, null);
        if (!ok) {
            ok = dispatchHide(handleInfo);
        }
        reportToggle(ok);
    }

    /**
     * 界面展示逻辑，主线程调用
     */
    @Override
    public void onToggle(boolean showAnim) {
        // Fixed label and icon: showAnim is ignored and no listener is dismissed.
        String label = getContext().getResources().getString(StringRes.notify_center_quick_settings_system);
        Drawable icon = getContext().getResources().getDrawable(DrawableIds.notify_center_qs_system_setting);
        showText(label);
        onIconLoaded(icon);
    }

    /**
     * Null when the action or its cloud item is missing; otherwise the cloud item's unique id tags
     * the report.
     */
    @Override
    public String getType() {
        NotifyItem settingItem = getAction();
        return settingItem != null && settingItem.getCloudItem() != null ? settingItem.getCloudItem().getUniId() : null;
    }

    @Override
    public boolean isAvailable() {
        return false;
    }
}
