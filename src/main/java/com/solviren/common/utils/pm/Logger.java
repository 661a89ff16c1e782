package com.solviren.common.utils.pm;

import android.util.Log;

/**
 * Debug log of the app; each line goes to logcat under its tag.
 */
public final class Logger {
    private Logger() {
    }

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
