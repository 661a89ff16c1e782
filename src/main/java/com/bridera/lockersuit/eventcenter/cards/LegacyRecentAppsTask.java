package com.bridera.lockersuit.eventcenter.cards;

import android.app.ActivityManager;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Before Android 5: the recent tasks' apps, newest first.
 */
class LegacyRecentAppsTask implements Runnable {
	final RecentAppsCardView card;

	LegacyRecentAppsTask(RecentAppsCardView card) {
		this.card = card;
	}

	@Override
	public void run() {
		ActivityManager manager = (ActivityManager) card.getContext().getSystemService(Context.ACTIVITY_SERVICE);
		final List<String> apps = new ArrayList<String>();
		for (ActivityManager.RecentTaskInfo task : manager.getRecentTasks(20, ActivityManager.RECENT_IGNORE_UNAVAILABLE)) {
			if (task.baseIntent.getComponent() != null) {
				apps.add(task.baseIntent.getComponent().getPackageName());
			}
		}
		card.post(new Runnable() {
			@Override
			public void run() {
				card.updateApps(apps, true);
			}
		});
	}
}
