package com.bridera.lockersuit.eventcenter.views;

import com.bridera.lockersuit.eventcenter.loader.TrendingTopicLoader;

/**
 * A trending topic came: kept (with its web search and the time) and hinted in the search box.
 */
class TrendingTopicLoadListener implements TrendingTopicLoader.Listener {
	final ECHomeView view;

	TrendingTopicLoadListener(ECHomeView view) {
		this.view = view;
	}

	@Override
	public void onTopicLoaded(final String topic, final String webSearchUrl) {
		view.prefs.edit().putString("trending_topic_key", topic)
				.putString("trending_topic_web_search_url", webSearchUrl)
				.putLong("last_time_trending_topic_key", System.currentTimeMillis()).apply();
		view.post(new Runnable() {
			@Override
			public void run() {
				view.trendingTopic = topic;
				view.webSearchUrl = webSearchUrl;
				view.searchBox.setHint(topic);
			}
		});
	}
}
