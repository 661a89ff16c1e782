// Stand-in for the TMS SDK's signal helper (not served by any registry).
package newpackage.tmsdk.common.network;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import pelmelix.common.PELMELIXContext;

public final class SignalUtil {
    /**
     * The Wi-Fi signal as a level from 0 to levels - 1, or -1 when it can't be read.
     */
    public static int getRssi(int levels) {
        try {
            WifiManager wifi = (WifiManager) PELMELIXContext.getApplicaionContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
            return info == null ? -1 : WifiManager.calculateSignalLevel(info.getRssi(), levels);
        } catch (RuntimeException e) {
            return -1;
        }
    }
}
