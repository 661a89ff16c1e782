package com.bridera.lockercommon.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A preference file of its own, named by the subclass.
 */
public abstract class PreferenceStorage {
	private final SharedPreferences prefs;
	/** An editor of the file for subclasses' own changes. */
	protected final SharedPreferences.Editor mEditor;

	public PreferenceStorage(Context context) {
		prefs = context.getSharedPreferences(getFileName(), Context.MODE_PRIVATE);
		mEditor = prefs.edit();
	}

	public abstract String getFileName();

	public String getString(String key, String def) {
		return prefs.getString(key, def);
	}

	public void putString(String key, String value) {
		prefs.edit().putString(key, value).commit();
	}

	public boolean getBoolean(String key, boolean def) {
		return prefs.getBoolean(key, def);
	}

	public void putBoolean(String key, boolean value) {
		prefs.edit().putBoolean(key, value).commit();
	}

	public long getLong(String key, long def) {
		return prefs.getLong(key, def);
	}

	public void putLong(String key, long value) {
		prefs.edit().putLong(key, value).commit();
	}
}
