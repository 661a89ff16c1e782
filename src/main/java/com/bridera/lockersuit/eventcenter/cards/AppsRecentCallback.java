package com.bridera.lockersuit.eventcenter.cards;

import com.bridera.lockersuit.eventcenter.model.RecentAppsProvider;

import java.util.List;

/**
 * The recently used apps came: the card keeps them for its next start and shows them.
 */
class AppsRecentCallback implements RecentAppsProvider.Callback {
	final RecentAppsCardView card;

	AppsRecentCallback(RecentAppsCardView card) {
		this.card = card;
	}

	@Override
	public void onRecentApps(final List<String> apps) {
		card.prefs.edit().putString("recent_apps", android.text.TextUtils.join(",", apps)).apply();
		card.post(new Runnable() {
			@Override
			public void run() {
				card.updateApps(apps, true);
			}
		});
	}
}
