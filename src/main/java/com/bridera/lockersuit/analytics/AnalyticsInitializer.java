package com.bridera.lockersuit.analytics;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.bridera.lockersuit.GlobalConfig;

/**
 * Google Analytics for the locker: a tracker for the host's GA_ID string, if it has one.
 */
public class AnalyticsInitializer {
	private static AnalyticsInitializer instance;
	private Tracker tracker;

	public static synchronized AnalyticsInitializer getInstance() {
		if (instance == null) {
			instance = new AnalyticsInitializer();
		}
		return instance;
	}

	public synchronized void init(Context context) {
		if (tracker != null || context == null) {
			return;
		}
		String gaId = GlobalConfig.getGAId(context);
		if (gaId != null) {
			tracker = GoogleAnalytics.getInstance(context).newTracker(gaId);
		}
	}

	/** The battery ball's chat tips; null before the locker has a context. */
	public static String[] getTipTexts() {
		Context context = GlobalConfig.getContext();
		return context == null ? null : context.getResources().getStringArray(com.bridera.lockersuit.R.array.growth_ball_tips);
	}

	public Tracker getTracker() {
		return tracker;
	}
}
