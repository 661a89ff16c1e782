package com.bridera.lockersuit.utils;

import android.content.Context;
import android.util.Log;

import com.bridera.lockersuit.notification.NotificationCache;
import com.bridera.lockersuit.notification.NotificationInfo;

import java.util.ArrayList;

/**
 * Debug log of the lock screen's notification and page code, and the page's own small states:
 * whether it is up, and whether its weather must be fetched again on the next show.
 */
public class LockerLogger {
	public static void log(String tag, String message) {
		Log.d(tag, message);
	}
	private static LockerLogger instance;
	private static boolean weatherRefreshPending;
	private boolean active;

	public static synchronized LockerLogger getInstance(Context context) {
		if (instance == null) {
			instance = new LockerLogger();
		}
		return instance;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public static boolean isWeatherRefreshPending() {
		return weatherRefreshPending;
	}

	public static void setWeatherRefreshPending(boolean pending) {
		weatherRefreshPending = pending;
	}

	/** The notifications the locker received, in arrival order. */
	public static ArrayList<NotificationInfo> loadNotifications(Context context) {
		return NotificationCache.getInstance(context).getItems();
	}

	/** Nothing is left pending to run at the page's end outside a debug session. */
	public static void runPendingExit() {
	}
}
