package com.bridera.lockercommon.log;

import android.util.Log;

/**
 * The locker's debug log of unusual states and caught errors.
 */
public class ExceptionLogger {
	private static final String TAG = "LockerException";

	public static void log(String message) {
		Log.d(TAG, String.valueOf(message));
	}

	public static void log(Throwable throwable) {
		Log.d(TAG, "caught", throwable);
	}

	public static void logException(Throwable throwable) {
		log(throwable);
	}
}
