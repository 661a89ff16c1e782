package com.bridera.lockersuit.eventcenter.cards;

import com.bridera.lockersuit.eventcenter.news.NewsCallback;

/**
 * A news request brought a new list: the card shows it.
 */
class NewsUpdateListener implements NewsCallback {
	final NewsCardView card;

	NewsUpdateListener(NewsCardView card) {
		this.card = card;
	}

	@Override
	public void onNewsUpdated() {
		card.loadNews();
	}
}
