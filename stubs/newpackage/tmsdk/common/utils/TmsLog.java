// Stand-in for the TMS SDK's log helper (not served by any registry).
package newpackage.tmsdk.common.utils;

import android.util.Log;

public final class TmsLog {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
