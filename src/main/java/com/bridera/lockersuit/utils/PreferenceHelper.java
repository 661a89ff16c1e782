package com.bridera.lockersuit.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.bridera.lockersuit.GlobalConfig;

/**
 * Locker states and switches kept between starts: power connection, the all-time (screen-off)
 * locker, and the numbered setting switches (4 is the auto clean).
 */
public class PreferenceHelper {
	private static PreferenceHelper instance;

	public static synchronized PreferenceHelper getInstance() {
		if (instance == null) {
			instance = new PreferenceHelper();
		}
		return instance;
	}

	static SharedPreferences prefs() {
		return GlobalConfig.getContext().getSharedPreferences("locker_helper", Context.MODE_MULTI_PROCESS);
	}

	public static void setPowerConnState(boolean connected) {
		prefs().edit().putBoolean("power_connected", connected).commit();
	}

	public static boolean getPowerConnState() {
		return prefs().getBoolean("power_connected", false);
	}

	public static void setChargeLockerStarted(boolean started) {
		prefs().edit().putBoolean("charge_locker_started", started).commit();
	}

	public void setAllTimeLockerEnabled(boolean enabled) {
		prefs().edit().putBoolean("all_time_locker", enabled).commit();
	}

	/** The screen-off lock screen is the all-time locker; off until turned on. */
	public static boolean isScreenOffLockerEnabled() {
		return prefs().getBoolean("all_time_locker", false);
	}

	public static boolean isSwitchOn(int id) {
		return prefs().getBoolean("switch_" + id, false);
	}

	public static void setSwitch(int id, boolean on) {
		prefs().edit().putBoolean("switch_" + id, on).commit();
	}

	public static boolean isAutoCleanEnabled() {
		return isSwitchOn(4);
	}

	public static void setLastScreenOffTime(long time) {
		prefs().edit().putLong("last_screen_off_time", time).commit();
	}

	public static long getLastScreenOffTime() {
		return prefs().getLong("last_screen_off_time", 0L);
	}

	public static void setUsageStatsAllowed(boolean allowed) {
		prefs().edit().putBoolean("usage_stats_allowed", allowed).commit();
	}

	public static void setJunkSize(long bytes) {
		prefs().edit().putLong("junk_size", bytes).putLong("junk_time", System.currentTimeMillis()).commit();
	}

	/** When the last junk scan ran (its size is getJunkSize). */
	public static long getJunkTime() {
		return prefs().getLong("junk_time", 0L);
	}

	public static long getJunkSize() {
		return prefs().getLong("junk_size", 0L);
	}

	/** The "all the time" scenario is the screen-off locker. */
	public static boolean isAllTimeScenario() {
		return isScreenOffLockerEnabled();
	}

	/** Whether the user asked for no ads on the locker's pages. */
	public static boolean isOptedIn() {
		return prefs().getBoolean("ad_opted_in", false);
	}

	public boolean getBoolean(String key, boolean def) {
		return prefs().getBoolean(key, def);
	}

	public void putBoolean(String key, boolean value) {
		prefs().edit().putBoolean(key, value).commit();
	}
}
