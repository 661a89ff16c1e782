package com.bridera.lockersuit.utils;

import android.content.SharedPreferences;

/**
 * The last known locker switch state and screen state: 1 on, 0 off, -1 not known yet.
 */
public class LockerStateStore {
	private static SharedPreferences prefs() {
		return PreferenceHelper.prefs();
	}

	public static int getState() {
		return prefs().getInt("locker_state", -1);
	}

	public static void setState(int state) {
		prefs().edit().putInt("locker_state", state).commit();
	}

	public static int getScreenState() {
		return prefs().getInt("screen_state", -1);
	}

	public static void setScreenState(int state) {
		prefs().edit().putInt("screen_state", state).commit();
	}
}
