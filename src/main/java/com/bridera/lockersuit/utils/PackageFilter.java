package com.bridera.lockersuit.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.bridera.lockersuit.GlobalConfig;

/**
 * Which apps' notifications the lock screen shows: a "true"/"false" value per package, with the
 * caller's default for a package never set.
 */
public class PackageFilter {
	private static PackageFilter instance;

	public static synchronized PackageFilter getInstance() {
		if (instance == null) {
			instance = new PackageFilter();
		}
		return instance;
	}

	private SharedPreferences prefs() {
		return GlobalConfig.getContext().getSharedPreferences("locker_msg_filter", Context.MODE_MULTI_PROCESS);
	}

	public boolean isEnabled(String pkg, String defaultValue) {
		String value = prefs().getString(pkg, defaultValue);
		return !TextUtils.isEmpty(value) && Boolean.valueOf(value);
	}

	public void setEnabled(String pkg, boolean enabled) {
		prefs().edit().putString(pkg, String.valueOf(enabled)).commit();
	}
}
