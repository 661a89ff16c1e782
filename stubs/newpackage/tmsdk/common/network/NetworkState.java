// Stand-in for the TMS SDK's network facts (not served by any registry).
package newpackage.tmsdk.common.network;

import android.net.NetworkInfo;

import newpackage.pelmelix.common.ServiceLocator;

/**
 * The active network's type and name, from the SDK's network module; -1 and "" when there is
 * none.
 */
public final class NetworkState {
    private static final NetworkState INSTANCE = new NetworkState();

    public static NetworkState getInstance() {
        return INSTANCE;
    }

    public int getNetType() {
        NetworkInfo info = ServiceLocator.getModule().getNetworkInfo();
        return info == null ? -1 : info.getType();
    }

    public static String getNetName() {
        NetworkInfo info = ServiceLocator.getModule().getNetworkInfo();
        return info == null ? "" : info.getTypeName();
    }
}
