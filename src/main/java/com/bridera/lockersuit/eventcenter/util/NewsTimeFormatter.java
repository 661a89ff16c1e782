package com.bridera.lockersuit.eventcenter.util;

import android.content.Context;
import android.text.format.DateUtils;

/**
 * A news item's time as the user reads it ("5 minutes ago", "Yesterday", a date).
 */
public class NewsTimeFormatter {
	public static String format(Context context, long time) {
		if (time <= 0) {
			return "";
		}
		return DateUtils.getRelativeTimeSpanString(time, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString();
	}
}
