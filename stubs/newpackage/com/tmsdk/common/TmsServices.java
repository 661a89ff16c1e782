// Stand-in for the TMS SDK's service access point (not served by any registry).
package newpackage.com.tmsdk.common;

import newpackage.tmsdk.common.module.sdknetpool.core.NetPool;

public final class TmsServices {
    private static final NetPool NET_POOL = new NetPool();

    public static NetPool getNetPool() {
        return NET_POOL;
    }
}
