package com.bridera.lockersuit.eventcenter.cards;

import com.bridera.lockersuit.eventcenter.news.NewsProvider;

/**
 * Reads the kept news off the main thread and hands them to the card.
 */
class NewsListLoadTask implements Runnable {
	final NewsCardView card;

	NewsListLoadTask(NewsCardView card) {
		this.card = card;
	}

	@Override
	public void run() {
		card.postNewsList(NewsProvider.getLoader().getNews());
	}
}
