package com.bridera.lockersuit.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.bridera.lockersuit.GlobalConfig;

/**
 * The locker's user settings ("allow_locker_power" and the like), kept as text values in one
 * preference file that both locker processes read.
 */
public class PreferenceManager {
	/** The apps picked in the app selection, and all apps whose notification setting was set. */
	public static final String KEY_APP_LIST = "msg_app_list";
	public static final String WHITE_LIST_KEY = "msg_white_list";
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

	/** True when the key holds exactly this value. */
	public boolean hasValue(String key, String value) {
		return value != null && value.equals(getString(key));
	}

	/** A list kept under the key as comma-separated text; empty when unset. */
	public List<String> getList(String key) {
		List<String> list = new ArrayList<String>();
		String stored = getString(key);
		if (!TextUtils.isEmpty(stored)) {
			list.addAll(Arrays.asList(stored.split(",")));
		}
		return list;
	}

	/** Adds the entry to the key's list once. */
	public void addToList(String key, String entry) {
		List<String> list = getList(key);
		if (!list.contains(entry)) {
			list.add(entry);
			putValue(key, TextUtils.join(",", list));
		}
	}
}
