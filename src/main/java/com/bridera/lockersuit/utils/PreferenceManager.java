package com.bridera.lockersuit.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.bridera.lockersuit.GlobalConfig;

/**
 * The locker's user settings ("allow_locker_power" and the like), kept as text values in one
 * preference file that both locker processes read.
 */
public class PreferenceManager {
	private static PreferenceManager instance;

	public static synchronized PreferenceManager getInstance() {
		if (instance == null) {
			instance = new PreferenceManager();
		}
		return instance;
	}

	private SharedPreferences prefs() {
		return GlobalConfig.getContext().getSharedPreferences("locker_settings", Context.MODE_MULTI_PROCESS);
	}

	/** Null when unset. */
	public String getString(String key) {
		return prefs().getString(key, null);
	}

	public String getValue(String key) {
		return getString(key);
	}

	public boolean hasValue(String key) {
		return prefs().contains(key);
	}

	public void putValue(String key, String value) {
		prefs().edit().putString(key, value).commit();
	}
}
