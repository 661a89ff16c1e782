/*
 * Chooses one of two UI colour modes from the current scene, the finish page's cooling period and
 * the battery one-tap interval. It also provides an app-label lookup and a float truncation
 * helper. getThemeMode returns 1 or 2, and getThemeColor and getDefaultThemeColor each map that
 * mode to one of two fixed colours, treating any other mode like 1.
 */
package com.solviren.common.utils.misc;

import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.text.TextUtils;

import com.solviren.common.utils.pm.SafePackageManager;
import com.solviren.master.main.ui.finishpage.manager.FinishPageManager;
import com.solviren.master.main.ui.page.layer.mode.BatteryModeManager;
import com.solviren.master.main.ui.page.scenes.ScenesManager;

public class ThemeUtil {
    /**
     * ARGB colour ints returned by getThemeColor for mode 1 and mode 2.
     */
    public static final int blueColor = Color.parseColor("#ff2089fc");
    public static final int orangeColor = Color.parseColor("#ffff5722");

    /**
     * The argument is not read; the result depends only on getThemeMode.
     */
    public static final int getThemeColor(int unused) {
        int mode = getThemeMode();

        int color;
        switch (mode) {
            case 1:
                color = blueColor;
                break;
            case 2:
                color = orangeColor;
                break;
            default:
                color = blueColor;
        }

        return color;
    }

    public static final int getDefaultThemeColor() {
        int mode = getThemeMode();

        int color;
        switch (mode) {
            case 1:
                // Mode 1 and the default case share this literal ARGB value, and mode 2 uses the
                // other literal.
                color = -16738680;
                break;
            case 2:
                color = -510118;
                break;
            default:
                color = -16738680;
        }

        return color;
    }

    /**
     * Mode 1 applies whenever the finish page is cooling down or the scene is 1. Scene 2 gives
     * mode 2 unless a one-tap interval is active, scene 3 gives mode 2, and any other scene keeps
     * the default of 1.
     */
    public static final int getThemeMode() {
        int mode = 1;
        int scene = ScenesManager.getInstance().getSwitcher().getType();
        if (FinishPageManager.getInstance().getVisitTracker().isWithinCoolingTime() || scene == 1) {
            mode = 1;
        } else if (scene == 2) {
            boolean oneTapActive = BatteryModeManager.getInstance().isInOneTapInterval();
            if (oneTapActive) {
                mode = 1;
            } else {
                mode = 2;
            }
        } else if (scene == 3) {
            mode = 2;
        }

        return mode;
    }

    public static final String getAppLabel(String packageName) {
        String label = null;

        try {
            int enabledSetting = SafePackageManager.getInstance().getApplicationEnabledSetting(packageName);
            // An enabled setting of 2 is PackageManager.COMPONENT_ENABLED_STATE_DISABLED, so
            // disabled apps skip the label lookup.
            if (enabledSetting != 2) {
                ApplicationInfo applicationInfo = SafePackageManager.getInstance().getApplicationInfo(packageName, 0);
                label = SafePackageManager.getInstance().getApplicationLabel(applicationInfo).toString();
            }
        } catch (Throwable e) {
        }

        // Falls back to the package name when the lookup throws, the app is disabled, or the label
        // is empty.
        if (!TextUtils.isEmpty(label)) {
            return label;
        } else {
            return packageName;
        }
    }

    /**
     * Truncates toward zero instead of rounding: (0.1239f, 3) gives 0.123, and -0.1239f gives
     * -0.123. For decimals outside 0 to 4 the value is returned unchanged.
     */
    public static final float roundToDecimals(float value, int decimals) {
        switch (decimals) {
            case 0:
                int whole = (int) (value * 1.0F);
                float wholeValue = whole / 1.0F;
                value = wholeValue;
                break;
            case 1:
                int tenths = (int) (value * 10.0F);
                float tenthsValue = tenths / 10.0F;
                value = tenthsValue;
                break;
            case 2:
                int hundredths = (int) (value * 100.0F);
                float hundredthsValue = hundredths / 100.0F;
                value = hundredthsValue;
                break;
            case 3:
                int thousandths = (int) (value * 1000.0F);
                float thousandthsValue = thousandths / 1000.0F;
                value = thousandthsValue;
                break;
            case 4:
                int tenThousandths = (int) (value * 10000.0F);
                float tenThousandthsValue = tenThousandths / 10000.0F;
                value = tenThousandthsValue;
        }

        return value;
    }
}
