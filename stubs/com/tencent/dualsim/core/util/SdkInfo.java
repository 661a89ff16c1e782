// Stand-in for a part of the dual-SIM adaptation SDK (Tencent; no registry serves it) that the first commit lacks, written from its callers.
package com.tencent.dualsim.core.util;

/**
 * Version of the dual-SIM SDK that the cloud query names.
 */
public class SdkInfo {

    private static final int VERSION = 1;

    public static int getVersion() {
        return VERSION;
    }
}
