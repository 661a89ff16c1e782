package com.bridera.lockersuit.ui.mainpage;

/**
 * Why the lock screen goes away: the user slid it open, or opened something from one of its
 * pages.
 */
public enum UnLockScene {
	SLIDE, NOTIFICATION, RECENTLY_APPS, WEATHER_AD, WEATHER_SETTINGS
}
