package com.bridera.lockersuit.utils;

import android.util.Log;

/**
 * Debug log of the lock screen's notification and page code.
 */
public class LockerLogger {
	public static void log(String tag, String message) {
		Log.d(tag, message);
	}
}
