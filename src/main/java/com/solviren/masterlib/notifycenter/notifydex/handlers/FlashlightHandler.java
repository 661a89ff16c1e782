/*
 * Quick-panel entry that turns the flashlight on and off through a FlashController. A tap stores
 * the item and runs a FlashlightToggleTask in the background. That task asks the controller to
 * switch and then posts a redraw. The controller reports back through onStatusChanged, which
 * updates the static isFlashOn flag and reports the outcome; both the icon choice and isAvailable
 * read that flag.
 */
package com.solviren.masterlib.notifycenter.notifydex.handlers;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.solviren.common.thread.BackgroundExecutor;
import com.solviren.masterlib.DrawableIds;
import com.solviren.masterlib.StringRes;
import com.solviren.masterlib.notifycenter.notifydex.NotifyItem;
import com.solviren.masterlib.notifycenter.notifydex.cloud.CloudItem;
import com.solviren.masterlib.notifycenter.notifydex.flash.FlashCallback;
import com.solviren.masterlib.notifycenter.notifydex.flash.FlashController;
import com.solviren.masterlib.notifycenter.notifydex.interfaces.AbsQuickHandler;
import com.solviren.masterlib.notifycenter.notifydex.interfaces.HandlerRegistry;
import com.solviren.masterlib.notifycenter.notifydex.report.NotifyStatReporter;

public class FlashlightHandler extends AbsQuickHandler implements FlashCallback {
    /**
     * The flag is static, so every handler instance sees the same on/off state; it changes only in
     * onStatusChanged.
     */
    private static boolean isFlashOn = false;
    private CloudItem info;
    private FlashController flashController;

    public FlashlightHandler(Context context, HandlerRegistry callback, NotifyItem action) {
        super(context, callback, action);
        this.flashController = FlashController.getInstance(context);
        // The handler registers itself as the controller's callback when it is built.
        this.flashController.setCallback(this);
    }

    @Override
    public void onShow(CloudItem wrapper) {
        // Kept for the error branches of onStatusChanged, which pass it to dispatchShow.
        this.info = wrapper;
        BackgroundExecutor.execute(new FlashlightToggleTask(this));
    }

    @Override
    public void onHide(CloudItem wrapper) {
    }

    @Override
    public void onToggle(boolean dismiss) {
        String title = getContext().getResources().getString(StringRes.notify_center_quick_flashlight);
        Drawable up;
        if (isAvailable()) {
            up = getContext().getResources().getDrawable(DrawableIds.notify_center_flashlight);
        } else {
            up = getContext().getResources().getDrawable(DrawableIds.notify_center_flashlight_disable);
        }
        showText(title);
        onIconLoaded(up);
        if (dismiss) {
            dismissListener();
        }
    }

    @Override
    public String getType() {
        return getAction() != null && getAction().getCloudItem() != null ? getAction().getCloudItem().getUniId() : null;
    }

    final synchronized void toggleFlashlight() {
        // Does nothing while the controller is busy or when the device has no flash, so taps made
        // during a switch are dropped.
        if (!this.flashController.isWorking() && this.flashController.hasFlash()) {
            if (isFlashOn) {
                this.flashController.turnOff();
            } else {
                this.flashController.turnOn();
            }
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        if (this.flashController != null) {
            // The controller is released together with the handler.
            this.flashController.releaseInstance();
        }
    }

    @Override
    public boolean isAvailable() {
        return isFlashOn;
    }

    @Override
    public void onStatusChanged(int status) {
        switch (status) {
            case FlashCallback.TURN_ON_DONE:
                NotifyStatReporter.report(getType(), 20, 0, null);
                isFlashOn = true;
                return;
            case FlashCallback.TURN_OFF_DONE:
                NotifyStatReporter.report(getType(), 21, 0, null);
                isFlashOn = false;
                return;
            // On a failed switch, dispatchShow is tried and the flag keeps the state from before
            // the attempt: off after a failed turn-on, on after a failed turn-off.
            case FlashCallback.TURN_ON_ERROR:
                boolean actionSuccess = dispatchShow(this.info);
                NotifyStatReporter.report(getType(), 20, actionSuccess ? 0 : 1, null);
                isFlashOn = false;
                return;
            case FlashCallback.TURN_OFF_ERROR:
                actionSuccess = dispatchShow(this.info);
                NotifyStatReporter.report(getType(), 21, actionSuccess ? 0 : 1, null);
                isFlashOn = true;
                return;
            default:
                return;
        }
    }
}
