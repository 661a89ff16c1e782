package com.solviren.common.utils.system;

import android.os.Build;

/**
 * The Android API level of the device.
 */
public final class AndroidVersion {
    private AndroidVersion() {
    }

    public static int getSdkInt() {
        return Build.VERSION.SDK_INT;
    }
}
