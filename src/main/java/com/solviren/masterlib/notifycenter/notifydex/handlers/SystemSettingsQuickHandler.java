package com.solviren.masterlib.notifycenter.notifydex.handlers;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.provider.Settings;

import com.solviren.masterlib.DrawableIds;
import com.solviren.masterlib.StringRes;
import com.solviren.masterlib.notifycenter.notifydex.SettingItem;
import com.solviren.masterlib.notifycenter.notifydex.cloud.CloudItem;
import com.solviren.masterlib.notifycenter.notifydex.interfaces.AbsQuickHandler;
import com.solviren.masterlib.notifycenter.notifydex.interfaces.QuickHandlerCallback;
import com.solviren.masterlib.notifycenter.notifydex.report.NotifyStatReporter;

/**
 * 系统设置快捷开关处理器
 */
public class SystemSettingsQuickHandler extends AbsQuickHandler {


    public SystemSettingsQuickHandler(
            Context context,
            QuickHandlerCallback callback,
            SettingItem settingItem) {
        super(context, callback, settingItem);
    }

    @Override
    public void onClick(CloudItem handleInfo) {
        // Click and long press both open the main settings page. The guide is the fallback only
        // when that launch fails.
        boolean ok = launchActivity(Settings.ACTION_SETTINGS, null);
        if (!ok) {
            ok = dispatchShow(handleInfo);
        }
        // Reported as operation 20 in every case. The tile never shows as checked, because
        // isChecked always returns false.
        NotifyStatReporter.report(getType(), 20, ok ? 0 : 1, null);
    }

    @Override
    public void onLongClick(CloudItem handleInfo) {
        boolean ok = launchActivity(Settings.ACTION_SETTINGS, null);
        if (!ok) {
            ok = dispatchLongClickShow(handleInfo);
        }
        onLongClickHandled(ok);
    }

    /**
     * 界面展示逻辑，主线程调用
     */
    @Override
    public void onToggle(boolean showAnim) {
        // Label and icon are fixed, so showAnim is ignored and updateView is never called here.
        String label = getContext().getResources().getString(StringRes.notify_center_quick_settings_system);
        Drawable icon = getContext().getResources().getDrawable(DrawableIds.notify_center_qs_system_setting);
        setLabel(label);
        setIcon(icon);
    }

    @Override
    public String getType() {
        SettingItem settingItem = getSettingItem();
        return settingItem != null && settingItem.getConfig() != null ? settingItem.getConfig().getType() : null;
    }

    @Override
    public boolean isChecked() {
        return false;
    }
}
