package com.bridera.lockercommon.util;

import android.util.Log;

/**
 * Tagged debug log of the locker's common code.
 */
public class LockerLog {

	public static void debug(String tag, String message) {
		Log.d(tag, message);
	}

	public static void info(String tag, String message) {
		Log.i(tag, message);
	}

	public static void warn(String tag, String message) {
		Log.w(tag, message);
	}

	public static void error(String tag, String message) {
		Log.e(tag, message);
	}
}
