package com.bridera.lockersuit.eventcenter.model;

import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The apps used most recently (the last day's usage stats, newest first), read off the main
 * thread. Without usage access the list is empty.
 */
public class RecentAppsProvider {
	public interface Callback {
		void onRecentApps(List<String> apps);
	}

	private static RecentAppsProvider instance;
	private final Context context;

	private RecentAppsProvider(Context context) {
		this.context = context;
	}

	public static synchronized RecentAppsProvider getInstance(Context context) {
		if (instance == null || instance.context != context.getApplicationContext()) {
			instance = new RecentAppsProvider(context.getApplicationContext());
		}
		return instance;
	}

	/** Up to max apps; launchableOnly leaves out what has no launcher entry, and this app. */
	public void loadRecentApps(final int max, final boolean launchableOnly, final Callback callback) {
		new Thread("RecentAppsProvider") {
			@Override
			public void run() {
				callback.onRecentApps(recentApps(max, launchableOnly));
			}
		}.start();
	}

	List<String> recentApps(int max, boolean launchableOnly) {
		List<String> apps = new ArrayList<String>();
		UsageStatsManager manager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
		long now = System.currentTimeMillis();
		List<UsageStats> stats = manager == null ? null
				: manager.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, now - 24 * 3600 * 1000L, now);
		if (stats == null) {
			return apps;
		}
		stats = new ArrayList<UsageStats>(stats);
		Collections.sort(stats, new Comparator<UsageStats>() {
			@Override
			public int compare(UsageStats a, UsageStats b) {
				return Long.compare(b.getLastTimeUsed(), a.getLastTimeUsed());
			}
		});
		for (UsageStats stat : stats) {
			String pkg = stat.getPackageName();
			if (apps.size() >= max) {
				break;
			}
			if (apps.contains(pkg) || launchableOnly && (pkg.equals(context.getPackageName())
					|| context.getPackageManager().getLaunchIntentForPackage(pkg) == null)) {
				continue;
			}
			apps.add(pkg);
		}
		return apps;
	}
}
