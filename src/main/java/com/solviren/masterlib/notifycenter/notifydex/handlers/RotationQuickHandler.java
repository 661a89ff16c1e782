/*
 * Runs a quick-settings tile for auto-rotation, backed by the accelerometer_rotation system
 * setting. A tap writes the inverse value, notifies the setting's observers and redraws at once.
 * It then posts AirplaneStateRunnable with the prior state 100 ms later. The tile watches the
 * setting through a content observer rather than a broadcast receiver, and each redraw reads the
 * setting fresh.
 */
package com.solviren.masterlib.notifycenter.notifydex.handlers;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.Settings;

import com.solviren.common.thread.BackgroundRunner;
import com.solviren.masterlib.DrawableIds;
import com.solviren.masterlib.StringRes;
import com.solviren.masterlib.notifycenter.notifydex.NotifyItem;
import com.solviren.masterlib.notifycenter.notifydex.cloud.CloudItem;
import com.solviren.masterlib.notifycenter.notifydex.interfaces.AbsQuickHandler;
import com.solviren.masterlib.notifycenter.notifydex.interfaces.HandlerRegistry;

public class RotationQuickHandler extends AbsQuickHandler {

    public RotationQuickHandler(Context context, HandlerRegistry handlerRegistry, NotifyItem notifyItem) {
        super(context, handlerRegistry, notifyItem);
    }

    @Override
    public void onShow(CloudItem cloudItem) {
        // Passes the observer's resolver. When that resolver is null, the tap does nothing, not
        // even a redraw.
        toggleAutoRotate(getObserver().getResolver(), cloudItem);
    }

    @Override
    public void onHide(CloudItem cloudItem) {
        // Opens the display settings screen. dispatchHide runs only if the launch fails.
        boolean result = launchActivity("android.settings.DISPLAY_SETTINGS", null);
        if (!result) {
            result = dispatchHide(cloudItem);
        }
        reportToggle(result);
    }

    @Override
    public void onToggle(boolean isOpen) {
        boolean isAutoRotateEnabled = isAutoRotateEnabled();
        String text = getContext().getResources().getString(StringRes.notify_center_quick_settings_rotation_auto);
        Drawable icon = isAutoRotateEnabled ? getContext().getResources().getDrawable(DrawableIds.notify_center_rotation) : getContext().getResources().getDrawable(DrawableIds.notify_center_rotation_disable);
        showText(text);
        onIconLoaded(icon);
        if (isOpen) {
            dismissListener();
        }
    }

    @Override
    protected void registerObserver() {
        if (!(getObserver() == null || getObserver().getResolver() == null)) {
            // Registers only when both an observer and a resolver exist. Passing false means only
            // the accelerometer_rotation URI itself matches, not URIs below it.
            getObserver().getResolver().registerContentObserver(Settings.System.getUriFor("accelerometer_rotation"), false, getObserver());
        }

    }

    @Override
    public String getType() {
        return (getAction() == null || getAction().getCloudItem() == null) ? null : getAction().getCloudItem().getUniId();
    }

    @Override
    public boolean isAvailable() {
        return isAutoRotateEnabled();
    }

    /**
     * Any nonzero value counts as on. A missing or unreadable setting is caught and reads as off.
     */
    final boolean isAutoRotateEnabled() {
        boolean result = false;
        int rotation = 0;
        try {
            rotation = Settings.System.getInt(getContext().getContentResolver(), "accelerometer_rotation");
        } catch (Throwable th) {
        }
        if (rotation != 0) {
            result = true;
        }
        return result;
    }

    private void toggleAutoRotate(ContentResolver contentResolver, CloudItem cloudItem) {
        if (contentResolver != null) {
            boolean nowRotateOpen = isAutoRotateEnabled();
            // Writes the inverse: currently on gives 0, off gives 1.
            int rotate = nowRotateOpen ? 0 : 1;
            Uri resolver = Settings.System.getUriFor("accelerometer_rotation");
            Settings.System.putInt(contentResolver, "accelerometer_rotation", rotate);
            // Tells content observers of the setting URI about the write, passing this tile's
            // observer as the one that made the change.
            contentResolver.notifyChange(resolver, getObserver());
            // Redraws right away from the new value instead of waiting for an observer callback.
            onToggle(true);
            // Hands the pre-toggle state and the item to AirplaneStateRunnable after 100 ms.
            BackgroundRunner.postDelayed(new AirplaneStateRunnable(this, nowRotateOpen, cloudItem), 100);
        }
    }

}
