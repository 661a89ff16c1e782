package com.bridera.lockersuit.utils;

import android.content.Context;

/**
 * The screen's size for the lock screen's pages, and the weather page's home-screen shortcut.
 */
public class ScreenUtils {
	public static int getScreenWidth(Context context) {
		return CommonUtils.getScreenWidth(context);
	}

	public static int getWidth(Context context) {
		return getScreenWidth(context);
	}

	public static void addShortcut(Context context) {
		CommonUtils.createWeatherShortcut(context);
	}

	public static int getStatusBarHeight(Context context) {
		int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
		return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
	}

	public static int getNavigationBarHeight(Context context) {
		int id = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
		return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
	}
}
