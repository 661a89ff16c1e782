package com.bridera.lockersuit.eventcenter.cards;

import com.bridera.lockersuit.eventcenter.model.NewsModel;

import java.util.List;

/**
 * Shows a news list on the card, on the main thread.
 */
class NewsPostTask implements Runnable {
	final NewsCardView card;
	final List<NewsModel> list;

	NewsPostTask(NewsCardView card, List<NewsModel> list) {
		this.card = card;
		this.list = list;
	}

	@Override
	public void run() {
		card.updateNewsViews(list);
	}
}
