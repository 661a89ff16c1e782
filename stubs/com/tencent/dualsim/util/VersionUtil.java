// Stand-in for a part of the dual-SIM adaptation SDK (Tencent; no registry serves it) that the first commit lacks, written from its callers.
package com.tencent.dualsim.util;

import android.os.Build;

public class VersionUtil {

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }
}
