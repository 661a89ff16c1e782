package com.bridera.lockersuit.eventcenter.cards.holder;

import com.bridera.lockersuit.eventcenter.base.BaseCardHolder;
import com.bridera.lockersuit.eventcenter.cards.RecentAppsCardView;

/**
 * Holds the event center's recent apps card.
 */
public class RecentAppsCardHolder extends BaseCardHolder {
	public RecentAppsCardHolder(RecentAppsCardView card) {
		super(card);
	}
}
