/*
 * Runs a quick-settings tile that cycles the ringer mode. Each tap moves normal to silent, silent
 * to vibrate with a short buzz, and vibrate to normal. If the mode did not change it falls back to
 * dispatchShow, then reports the step. RINGER_MODE_CHANGED broadcasts redraw the text and icon
 * from the current mode. getRingerMode looks up the AudioManager lazily, so it has to run before
 * audioManager is used directly.
 */
package com.solviren.masterlib.notifycenter.notifydex.handlers;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Vibrator;

import com.solviren.masterlib.DrawableIds;
import com.solviren.masterlib.StringRes;
import com.solviren.masterlib.notifycenter.notifydex.NotifyItem;
import com.solviren.masterlib.notifycenter.notifydex.cloud.CloudItem;
import com.solviren.masterlib.notifycenter.notifydex.interfaces.AbsQuickHandler;
import com.solviren.masterlib.notifycenter.notifydex.interfaces.QuickHandleReceiver;
import com.solviren.masterlib.notifycenter.notifydex.interfaces.HandlerRegistry;
import com.solviren.masterlib.notifycenter.notifydex.report.NotifyStatReporter;

public class RingerQuickHandler extends AbsQuickHandler {

    /**
     * Filled on the first getRingerMode call, and null before that.
     */
    private AudioManager audioManager;

    public RingerQuickHandler(Context context, HandlerRegistry handlerRegistry, NotifyItem notifyItem) {
        super(context, handlerRegistry, notifyItem);
    }

    @Override
    public void onShow(CloudItem cloudItem) {
        toggleRingerMode(cloudItem);
    }

    @Override
    public void onHide(CloudItem cloudItem) {
        // Opens the sound settings screen. dispatchHide runs only when the launch fails.
        boolean result = launchActivity("android.settings.SOUND_SETTINGS", null);
        if (!result) {
            result = dispatchHide(cloudItem);
        }
        reportToggle(result);
    }

    @Override
    public void onToggle(boolean isOpen) {
        Drawable drawable;
        String text;
        // Any mode other than silent or vibrate, normal included, gets the ringer text and icon.
        switch (getRingerMode()) {
            case AudioManager.RINGER_MODE_SILENT:
                text = getContext().getResources().getString(StringRes.notify_center_quick_settings_ringer_slient);
                drawable = getContext().getResources().getDrawable(DrawableIds.notify_center_mute);
                break;
            case AudioManager.RINGER_MODE_VIBRATE:
                text = getContext().getResources().getString(StringRes.notify_center_quick_settings_ringer_shake);
                drawable = getContext().getResources().getDrawable(DrawableIds.notify_center_vibrate);
                break;
            default:
                text = getContext().getResources().getString(StringRes.notify_center_quick_settings_ringer);
                drawable = getContext().getResources().getDrawable(DrawableIds.notify_center_ringer);
                break;
        }
        showText(text);
        onIconLoaded(drawable);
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
        intentFilter.addAction("android.media.RINGER_MODE_CHANGED");
        return intentFilter;
    }

    @Override
    protected void onReceive(Context context, Intent intent) {
        if ("android.media.RINGER_MODE_CHANGED".equals(intent.getAction())) {
            onToggle(true);
        }
    }

    @Override
    public String getType() {
        return (getAction() == null || getAction().getCloudItem() == null) ? null : getAction().getCloudItem().getUniId();
    }

    @Override
    public boolean isAvailable() {
        // RINGER_MODE_SILENT is 0, so the tile counts as available in vibrate or normal mode.
        return getRingerMode() != 0;
    }

    private int getRingerMode() {
        if (audioManager == null) {
            audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        }
        return audioManager.getRingerMode();
    }

    /**
     * One cycle step. Silent goes to vibrate with a 300 ms vibration and scene 22. Vibrate goes to
     * normal and the scene stays 20. Anything else goes to silent with scene 21.
     */
    public void toggleRingerMode(CloudItem cloudItem) {
        boolean result = true;
        int scene = 20;
        // This read also creates audioManager, so it must come before the setRingerMode calls
        // below.
        int oldMode = getRingerMode();
        switch (oldMode) {
            case AudioManager.RINGER_MODE_SILENT:
                audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                vibrateBriefly();
                scene = 22;
                break;
            case AudioManager.RINGER_MODE_VIBRATE:
                audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                break;
            default:
                audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
                scene = 21;
                break;
        }
        // The mode did not change: fall back to the default handling
        if (oldMode == getRingerMode()) {
            result = dispatchShow(cloudItem);
        }
        // Status is 0 unless the fallback ran and returned false. For example, a vibrate-to-normal
        // step that took effect reports (type, 20, 0, null).
        NotifyStatReporter.report(getType(), scene, result ? 0 : 1, null);
    }

    /**
     * Vibrates for 300 ms. Only the silent-to-vibrate step calls it.
     */
    private void vibrateBriefly() {
        ((Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE)).vibrate(300);
    }

}
