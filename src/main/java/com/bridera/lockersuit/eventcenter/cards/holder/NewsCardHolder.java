package com.bridera.lockersuit.eventcenter.cards.holder;

import com.bridera.lockersuit.eventcenter.base.BaseCardHolder;
import com.bridera.lockersuit.eventcenter.cards.NewsCardView;

/**
 * Holds the event center's news card.
 */
public class NewsCardHolder extends BaseCardHolder {
	public NewsCardHolder(NewsCardView card) {
		super(card);
	}
}
