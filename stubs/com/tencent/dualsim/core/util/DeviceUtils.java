// Stand-in for a part of the dual-SIM adaptation SDK (Tencent; no registry serves it) that the first commit lacks, written from its callers.
package com.tencent.dualsim.core.util;

import android.os.Build;
import android.os.Bundle;

/**
 * Facts about the device for the cloud query, and bundles as log text.
 */
public class DeviceUtils {

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getPhoneModel() {
        return Build.MODEL;
    }

    /** "null" for no bundle, else its keys and values. */
    public static String describe(Bundle bundle) {
        if (bundle == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder("{");
        for (String key : bundle.keySet()) {
            sb.append(key).append('=').append(bundle.get(key)).append(' ');
        }
        return sb.append('}').toString();
    }
}
