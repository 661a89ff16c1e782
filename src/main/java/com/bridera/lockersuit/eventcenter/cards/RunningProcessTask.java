package com.bridera.lockersuit.eventcenter.cards;

import android.app.ActivityManager;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The apps with a running process, shown on the card.
 */
class RunningProcessTask implements Runnable {
	final RecentAppsCardView card;

	RunningProcessTask(RecentAppsCardView card) {
		this.card = card;
	}

	@Override
	public void run() {
		ActivityManager manager = (ActivityManager) card.getContext().getSystemService(Context.ACTIVITY_SERVICE);
		final List<String> apps = new ArrayList<String>();
		List<ActivityManager.RunningAppProcessInfo> running = manager.getRunningAppProcesses();
		if (running != null) {
			for (ActivityManager.RunningAppProcessInfo process : running) {
				if (process.pkgList != null && process.pkgList.length > 0) {
					apps.add(process.pkgList[0]);
				}
			}
		}
		card.post(new Runnable() {
			@Override
			public void run() {
				card.updateApps(apps, false);
			}
		});
	}
}
