package com.bridera.lockersuit.eventcenter.cards;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Shows the recently used apps kept from the last time at once, before the new list comes.
 */
class RecentAppsRefreshTask implements Runnable {
	final RecentAppsCardView card;

	RecentAppsRefreshTask(RecentAppsCardView card) {
		this.card = card;
	}

	@Override
	public void run() {
		String kept = card.prefs.getString("recent_apps", "");
		final List<String> apps = TextUtils.isEmpty(kept) ? new ArrayList<String>()
				: new ArrayList<String>(Arrays.asList(kept.split(",")));
		card.post(new Runnable() {
			@Override
			public void run() {
				card.updateApps(apps, false);
			}
		});
	}
}
