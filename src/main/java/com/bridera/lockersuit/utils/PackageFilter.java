package com.bridera.lockersuit.utils;

import android.text.TextUtils;

/**
 * Which apps' notifications the lock screen shows: a "true"/"false" value per package among the
 * locker's settings (PreferenceManager), with the caller's default for a package never set.
 */
public class PackageFilter {
	private static PackageFilter instance;

	public static synchronized PackageFilter getInstance() {
		if (instance == null) {
			instance = new PackageFilter();
		}
		return instance;
	}

	public boolean isEnabled(String pkg, String defaultValue) {
		String value = PreferenceManager.getInstance().getValue(pkg);
		if (value == null) {
			value = defaultValue;
		}
		return !TextUtils.isEmpty(value) && Boolean.valueOf(value);
	}

	/** Stores the app's setting and lists it among the apps set (the message white list). */
	public void setEnabled(String pkg, boolean enabled) {
		PreferenceManager.getInstance().putValue(pkg, String.valueOf(enabled));
		PreferenceManager.getInstance().addToList(PreferenceManager.WHITE_LIST_KEY, pkg);
	}
	/** Whether the screen lights for a message that comes while the lock screen shows (a settings switch). */
	public boolean isScreenOnByMessage() {
		return PrefsHelper.getInstance().getBoolean("allow_notice_light_screen", false);
	}
}
