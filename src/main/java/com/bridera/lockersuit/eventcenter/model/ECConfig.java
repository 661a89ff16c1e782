package com.bridera.lockersuit.eventcenter.model;

import com.bridera.lockersuit.bg.CloudCmdProvider;
import com.bridera.lockersuit.eventcenter.loader.TrendingTopicLoader;

/**
 * The event center's switches that the cloud sets.
 */
public class ECConfig {
	/** The search box asks the news server for a trending topic to hint. */
	public static boolean trendingEnabled = true;

	/** The news feed is on when the cloud's news switch is "1" (off until the cloud sends it). */
	public static boolean isNewsEnabled() {
		return "1".equals(CloudCmdProvider.getCloudString(CloudCmdProvider.CLOUD_NEWS_SWITCH, "0"));
	}

	public static TrendingTopicLoader createTrendingTopicLoader() {
		return new TrendingTopicLoader();
	}
}
