package com.solviren.masterlib.brightness;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

/**
 * Screen brightness (0-255) and its mode (1 automatic, 0 manual) in the system settings.
 */
public class BrightnessSettings {
    public static ContentResolver getResolver(Context context) {
        return context.getContentResolver();
    }

    public static int getBrightness(Context context) {
        return Settings.System.getInt(getResolver(context), Settings.System.SCREEN_BRIGHTNESS, 255);
    }

    public static void setBrightness(Context context, int brightness) {
        try {
            Settings.System.putInt(getResolver(context), Settings.System.SCREEN_BRIGHTNESS, brightness);
        } catch (Throwable e) {
        }
    }

    public static int getBrightnessMode(Context context) {
        return Settings.System.getInt(getResolver(context), Settings.System.SCREEN_BRIGHTNESS_MODE, 0);
    }

    public static void setBrightnessMode(Context context, int mode) {
        try {
            Settings.System.putInt(getResolver(context), Settings.System.SCREEN_BRIGHTNESS_MODE, mode);
        } catch (Throwable e) {
        }
    }
}
