package com.solviren.common.utils.system;

import android.os.Build;

/**
 * The Android API level of the device.
 */
public final class SystemVersion {
    private SystemVersion() {
    }

    public static int getSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }
}
