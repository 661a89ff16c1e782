// Stand-in for the TMS SDK's debug log under its obfuscated name (no registry serves it).
package pelmelix.common.d;

import newpackage.tmsdk.common.util.DebugLog;

/**
 * The obfuscated name under which callers reach DebugLog.
 */
public final class h {
    public static boolean a() {
        return DebugLog.isEnabled();
    }

    public static void a(String tag, String message) {
        DebugLog.log(tag, message);
    }
}
