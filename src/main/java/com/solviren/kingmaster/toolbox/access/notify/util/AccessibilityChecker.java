package com.solviren.kingmaster.toolbox.access.notify.util;

import android.graphics.Color;
import android.os.Build;

import com.solviren.common.app.KApplication;
import com.solviren.kingmaster.toolbox.accessibility.control.AccessibilityController;
import com.solviren.masterlib.notifyclean.util.NotifyCleanHelper;

/**
 * Whether the notification tracking of accessibility mode can run: available where the system
 * has the notification listener API (Android 4.3 on), enabled when the app's accessibility
 * service is also switched on.
 */
public class AccessibilityChecker {
    public static boolean isAvailable() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2;
    }

    public static boolean isEnabled() {
        return isAvailable() && AccessibilityController.getInstance().isAccessRunning();
    }

    /** Text colour of the ongoing cards: light on a dark shade, dark on a light one. */
    public static int getTextColor() {
        return NotifyCleanHelper.isLightTheme(KApplication.getAppContext()) ? Color.WHITE : 0xff212121;
    }
}
