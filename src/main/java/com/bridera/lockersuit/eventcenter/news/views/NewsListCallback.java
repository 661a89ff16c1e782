package com.bridera.lockersuit.eventcenter.news.views;

import com.bridera.lockersuit.eventcenter.news.NewsProvider;

/**
 * Reads the kept news off the main thread for the news page.
 */
class NewsListCallback implements Runnable {
	final MultipleNewsView view;

	NewsListCallback(MultipleNewsView view) {
		this.view = view;
	}

	@Override
	public void run() {
		view.postNewsList(NewsProvider.getLoader().getNews());
	}
}
