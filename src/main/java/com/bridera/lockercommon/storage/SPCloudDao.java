package com.bridera.lockercommon.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Upload times and flags of the cloud reporting, kept in shared preferences.
 */
public class SPCloudDao extends BaseManager {
	private final SharedPreferences sp;

	public SPCloudDao(Context context) {
		super(context);
		sp = context.getSharedPreferences("locker_cloud", Context.MODE_PRIVATE);
	}

	public long getLong(String key, long def) {
		return sp.getLong(key, def);
	}

	public void putLong(String key, long value) {
		sp.edit().putLong(key, value).commit();
	}

	public boolean getBoolean(String key, boolean def) {
		return sp.getBoolean(key, def);
	}

	public void putBoolean(String key, boolean value) {
		sp.edit().putBoolean(key, value).commit();
	}

	public String getString(String key, String def) {
		return sp.getString(key, def);
	}

	public void putString(String key, String value) {
		sp.edit().putString(key, value).commit();
	}
}
