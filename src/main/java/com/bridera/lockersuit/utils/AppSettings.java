package com.bridera.lockersuit.utils;

import android.content.Context;

/**
 * The weather page's ad settings: whether ads are turned off, how long the locker has been in use
 * (days since its first start) and how often the page was seen since the last ad.
 */
public class AppSettings {
	private static AppSettings instance;

	public static synchronized AppSettings getInstance(Context context) {
		if (instance == null) {
			instance = new AppSettings();
		}
		return instance;
	}

	public boolean isEnabled() {
		return PrefsHelper.getInstance().getBoolean("weather_ad_off", false);
	}

	public int getPeriod() {
		long first = PrefsHelper.getInstance().getFirstStartTime();
		return first <= 0 ? 0 : (int) ((System.currentTimeMillis() - first) / (24 * 3600 * 1000L));
	}

	public int getCount() {
		return PrefsHelper.getInstance().getInt("weather_ad_count", 0);
	}

	public void resetCount() {
		PrefsHelper.getInstance().putInt("weather_ad_count", 0);
	}
}
