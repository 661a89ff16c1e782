package com.bridera.lockercommon.utils;

import java.util.Calendar;

/**
 * Night is from 19:00 to 6:00 by the phone's clock.
 */
public class NightModeUtils {
	public static boolean isNightMode() {
		int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		return hour >= 19 || hour < 6;
	}
}
