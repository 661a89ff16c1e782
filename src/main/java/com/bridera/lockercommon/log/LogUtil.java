package com.bridera.lockercommon.log;

import android.util.Log;

/**
 * Debug log of the locker and ad code.
 */
public class LogUtil {
    private static final String TAG = "LockerLog";

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void logException(Throwable e) {
        Log.w(TAG, e);
    }
}
