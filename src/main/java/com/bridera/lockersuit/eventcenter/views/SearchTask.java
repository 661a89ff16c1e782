package com.bridera.lockersuit.eventcenter.views;

import android.content.Context;
import android.net.Uri;

import com.bridera.lockersuit.eventcenter.model.ECSearchEvent;
import com.bridera.lockersuit.ui.BaseWebview;
import com.bridera.lockersuit.ui.mainpage.MainPageManager;

/**
 * Opens the search's web page over the lock screen: a link as it is, other words through the web
 * search that came with the trending topic (or the default one).
 */
class SearchTask implements Runnable {
	static final String DEFAULT_SEARCH_URL = "https://www.google.com/search?q=";
	final ECMainView view;
	final ECSearchEvent event;

	SearchTask(ECMainView view, ECSearchEvent event) {
		this.view = view;
		this.event = event;
	}

	@Override
	public void run() {
		String keyword = event.getKeyword().trim();
		String url;
		if (keyword.startsWith("http://") || keyword.startsWith("https://")) {
			url = keyword;
		} else {
			String search = view.getContext().getSharedPreferences("locker_ec.xml", Context.MODE_PRIVATE)
					.getString("trending_topic_web_search_url", null);
			url = (search != null ? search : DEFAULT_SEARCH_URL) + Uri.encode(keyword);
		}
		BaseWebview page = new BaseWebview(view.getContext());
		page.loadUrl(url);
		MainPageManager.getInstance().showPage(page, true);
	}
}
