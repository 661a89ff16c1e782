package com.bridera.lockersuit.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.bridera.lockersuit.GlobalConfig;

/**
 * Values of the locker's own process: ad show rates by scene, first start time, last version.
 */
public class PrefsHelper {
	private static PrefsHelper instance;
	private final SharedPreferences prefs;

	private PrefsHelper(Context context) {
		prefs = context.getSharedPreferences("locker_prefs", Context.MODE_MULTI_PROCESS);
	}

	public static PrefsHelper getInstance() {
		return getInstance(GlobalConfig.getContext());
	}

	public static synchronized PrefsHelper getInstance(Context context) {
		if (instance == null) {
			instance = new PrefsHelper(context.getApplicationContext() != null ? context.getApplicationContext() : context);
		}
		return instance;
	}

	public int getInt(String key, int def) {
		return prefs.getInt(key, def);
	}

	public void putInt(String key, int value) {
		prefs.edit().putInt(key, value).commit();
	}

	public boolean getBoolean(String key, boolean def) {
		return prefs.getBoolean(key, def);
	}

	public void putBoolean(String key, boolean value) {
		prefs.edit().putBoolean(key, value).commit();
	}

	public String getString(String key, String def) {
		return prefs.getString(key, def);
	}

	public void putString(String key, String value) {
		prefs.edit().putString(key, value).commit();
	}

	public long getFirstStartTime() {
		return prefs.getLong("first_start_time", 0L);
	}

	public void setFirstStartTime(long time) {
		prefs.edit().putLong("first_start_time", time).commit();
	}

	public int getLastVersionCode() {
		return prefs.getInt("last_version_code", 0);
	}

	public void setLastVersionCode(int versionCode) {
		prefs.edit().putInt("last_version_code", versionCode).commit();
	}

	public void setUpgraded(boolean upgraded) {
		prefs.edit().putBoolean("upgraded", upgraded).commit();
	}
}
