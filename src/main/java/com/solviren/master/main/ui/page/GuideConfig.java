/*
 * Static getters and setters over one preference table that holds the guide state: rate guide
 * done, last 'not good' time, mood ask count, welcome shown and one more flag. Each setter commits
 * a single key at once, and each getter falls back to false or 0 when its key is missing.
 */
package com.solviren.master.main.ui.page;

import android.content.Context;

import com.solviren.common.filesystem.storage.FileStorage;

public class GuideConfig {
	private static final String TABLE_NAME = "grade_guide_config";

	private static final String CONFIG_KEY1 = "P1";
	private static final String CONFIG_KEY2 = "P2";
	private static final String CONFIG_KEY3 = "P3";
	private static final String CONFIG_KEY4 = "P4";

	/**
	 * Set true by ScoreGuideManager.showRateGuide; once it is true, GuideCheckTask stops at its
	 * first test.
	 */
	public static boolean isScoreGuideDone(Context context) {
		return FileStorage.getPreferences(context, TABLE_NAME).getBoolean(CONFIG_KEY1, false);
	}

	public static void setScoreGuideDone(Context context, boolean done) {
		FileStorage.getPreferences(context, TABLE_NAME).edit().putBoolean(CONFIG_KEY1, done).commit();
	}

	/**
	 * Written by MoodBadClickListener and MoodDismissListener; 0 means no time was recorded, which
	 * GuideCheckTask treats as free to ask.
	 */
	public static long getLastNoGoodTime(Context context) {
		return FileStorage.getPreferences(context, TABLE_NAME).getLong(CONFIG_KEY2, 0);
	}

	public static void setLastNoGoodTime(Context context, long timeStamp) {
		FileStorage.getPreferences(context, TABLE_NAME).edit().putLong(CONFIG_KEY2, timeStamp).commit();
	}

	public static int getMoodAskCount(Context context) {
		return FileStorage.getPreferences(context, TABLE_NAME).getInt(CONFIG_KEY3, 0);
	}

	public static void setMoodAskCount(Context context, int count) {
		FileStorage.getPreferences(context, TABLE_NAME).edit().putInt(CONFIG_KEY3, count).commit();
	}

	/**
	 * Set by WelcomeShowTask before its dialog shows, and checked by checkWelcomeGuide.
	 */
	public static boolean isWelcomeShown(Context context) {
		return FileStorage.getPreferences(context, TABLE_NAME).getBoolean(CONFIG_KEY4, false);
	}

	public static void setWelcomeShown(Context context, boolean shown) {
		FileStorage.getPreferences(context, TABLE_NAME).edit().putBoolean(CONFIG_KEY4, shown).commit();
	}

	private static final String CONFIG_KEY5 = "p5";

	public static boolean isExtraFlagSet(Context context) {
		return FileStorage.getPreferences(context, TABLE_NAME).getBoolean(CONFIG_KEY5, false);
	}

	public static void setExtraFlag(Context context, boolean set) {
		FileStorage.getPreferences(context, TABLE_NAME).edit().putBoolean(CONFIG_KEY5, set).commit();
	}

}
