package com.bridera.lockersuit.ui;

import com.bridera.lockercommon.utils.NightModeUtils;
import com.bridera.lockersuit.utils.PrefsHelper;

/**
 * Which background the lock screen showed last (the night sky or the day's) and whether the
 * hour now asks for the other one.
 */
class DayNightHelper {
	private static final String KEY_NIGHT = "locker_theme_night";

	private static boolean shownNight() {
		return PrefsHelper.getInstance().getBoolean(KEY_NIGHT, false);
	}

	static boolean shouldChangeNightToDay() {
		return shownNight() && !NightModeUtils.isNightMode();
	}

	static boolean shouldChangeDayToNight() {
		return !shownNight() && NightModeUtils.isNightMode();
	}

	static void onNightToDayChanged() {
		PrefsHelper.getInstance().putBoolean(KEY_NIGHT, false);
	}

	static void onDayToNightChanged() {
		PrefsHelper.getInstance().putBoolean(KEY_NIGHT, true);
	}
}
