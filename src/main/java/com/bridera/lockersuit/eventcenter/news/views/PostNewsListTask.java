package com.bridera.lockersuit.eventcenter.news.views;

import java.util.List;

/**
 * Shows the news list on the news page, on the main thread.
 */
class PostNewsListTask implements Runnable {
	final MultipleNewsView view;
	final List list;

	PostNewsListTask(MultipleNewsView view, List list) {
		this.view = view;
		this.list = list;
	}

	@Override
	public void run() {
		view.setMultiNewsList(list);
	}
}
