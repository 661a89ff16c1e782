// Stand-in for TMS SDK plumbing (Tencent, renamed; no registry serves it), written from its callers.
package newpackage.tmsdk.common.util;

import android.util.Log;

/**
 * Debug log of the SDK, on when the tag "TMSDK" is loggable at debug level.
 */
public class DebugLog {

    public static boolean isEnabled() {
        return Log.isLoggable("TMSDK", Log.DEBUG);
    }

    public static void log(String tag, String message) {
        if (isEnabled()) {
            Log.d(tag, message);
        }
    }
}
