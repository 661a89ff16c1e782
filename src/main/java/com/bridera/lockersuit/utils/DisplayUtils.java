package com.bridera.lockersuit.utils;

import android.content.Context;

/**
 * Density-independent sizes of the lock screen's views in pixels.
 */
public class DisplayUtils {
	public static int dip2px(Context context, float dp) {
		return CommonUtils.dpToPx(context, dp);
	}

	public static int dpToPx(Context context, float dp) {
		return CommonUtils.dpToPx(context, dp);
	}
}
