/*
 * Quick-panel entry that switches the screen between automatic and manual brightness. A tap sets
 * the mode through BrightnessSettings and redraws at once. It also schedules a
 * BrightnessToggleTask 100 ms later to check and report the result. The entry also redraws from a
 * content observer on screen_brightness_mode and from an action_update_brightness broadcast.
 * onHide opens the display settings instead.
 */
package com.solviren.masterlib.notifycenter.notifydex.handlers;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.provider.Settings;

import com.solviren.common.thread.BackgroundRunner;
import com.solviren.common.utils.pm.Logger;
import com.solviren.masterlib.DrawableIds;
import com.solviren.masterlib.StringRes;
import com.solviren.masterlib.brightness.BrightnessSettings;
import com.solviren.masterlib.notifycenter.notifydex.NotifyItem;
import com.solviren.masterlib.notifycenter.notifydex.cloud.CloudItem;
import com.solviren.masterlib.notifycenter.notifydex.interfaces.AbsQuickHandler;
import com.solviren.masterlib.notifycenter.notifydex.interfaces.QuickHandleReceiver;
import com.solviren.masterlib.notifycenter.notifydex.interfaces.HandlerRegistry;

public class BrightnessHandler extends AbsQuickHandler {
    public BrightnessHandler(Context context, HandlerRegistry callback, NotifyItem action) {
        super(context, callback, action);
    }

    @Override
    public void onShow(CloudItem wrapper) {
        toggleAutoBrightness(wrapper);
    }

    @Override
    public void onHide(CloudItem wrapper) {
        boolean actionSuccess = launchActivity("android.settings.DISPLAY_SETTINGS", null);
        if (!actionSuccess) {
            actionSuccess = dispatchHide(wrapper);
        }
        reportToggle(actionSuccess);
    }

    @Override
    protected void registerObserver() {
        // Observes only the brightness mode URI, with descendants off; unregistering uses the same
        // observer object from getObserver.
        BrightnessSettings.getResolver(getContext()).registerContentObserver(Settings.System.getUriFor("screen_brightness_mode"), false, getObserver());
    }

    @Override
    protected void stopObserving() {
        BrightnessSettings.getResolver(getContext()).unregisterContentObserver(getObserver());
    }

    @Override
    public String getType() {
        return getAction() != null && getAction().getCloudItem() != null ? getAction().getCloudItem().getUniId() : null;
    }

    @Override
    public boolean isAvailable() {
        // The entry counts as available when automatic brightness is on.
        return isBrightnessAuto();
    }

    @Override
    public void onToggle(boolean dismiss) {
        boolean isAuto = isBrightnessAuto();
        String title = getContext().getResources().getString(StringRes.notify_center_quick_settings_auto_brightness);
        Logger.log("km_m_notification_center_AbsQuickHandler", "QuickHandleObserver onChange handleUpdateInfo : " + isAuto);
        Drawable up;
        if (isAuto) {
            up = getContext().getResources().getDrawable(DrawableIds.notify_center_auto);
        } else {
            up = getContext().getResources().getDrawable(DrawableIds.notify_center_auto_disable);
        }
        showText(title);
        onIconLoaded(up);
        if (dismiss) {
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
        intentFilter.addAction("action_update_brightness");
        return intentFilter;
    }

    @Override
    protected void onReceive(Context context, Intent intent) {
        if ("action_update_brightness".equals(intent.getAction())) {
            onToggle(true);
        }
    }

    public boolean isBrightnessAuto() {
        // Mode 1 is the platform's automatic mode and 0 is manual, so any other value reads as not
        // automatic.
        return 1 == BrightnessSettings.getBrightnessMode(getContext());
    }

    public void toggleAutoBrightness(CloudItem wrapper) {
        // isBefore keeps the mode from before the change; the delayed task compares it with the
        // mode read later.
        boolean isBefore = isBrightnessAuto();
        if (isBefore) {
            BrightnessSettings.setBrightnessMode(getContext(), 0);
        } else {
            BrightnessSettings.setBrightnessMode(getContext(), 1);
        }
        // Redraws right away from the new setting, without waiting for the observer.
        onToggle(true);
        // The check runs 100 ms later through BackgroundRunner and reads the mode again.
        BackgroundRunner.postDelayed(new BrightnessToggleTask(this, isBefore, wrapper), 100L);
    }
}
