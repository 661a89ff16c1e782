// Stand-in for Tencent's crash-report SDK (feedback/eup): records nothing and sends nothing.
package com.tencent.feedback.eup;

import android.content.Context;

import java.io.File;
import java.util.List;

public final class CrashReport {

    private CrashReport() {
    }

    public static void initCrashReport(Context context, boolean debug) {
    }

    public static void setProductVersion(Context context, String version) {
    }

    public static void initNativeCrashReport(Context context, String tombDir, boolean debug, List<File> libs, File reporterLib) {
    }

    /** Hands a caught exception to the reporter; nothing is recorded, so it answers false. */
    public static boolean handleCatchException(Thread thread, Throwable error, String message, byte[] extra) {
        return false;
    }
}
