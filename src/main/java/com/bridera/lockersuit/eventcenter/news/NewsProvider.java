package com.bridera.lockersuit.eventcenter.news;

/**
 * Hands out the event center's news source.
 */
public class NewsProvider {
	private static NewsLoader loader;

	public static synchronized NewsLoader getLoader() {
		if (loader == null) {
			loader = new NewsLoader();
		}
		return loader;
	}
}
