package com.bridera.lockersuit.eventcenter.news;

/**
 * Told when a news request ended with a new list kept.
 */
public interface NewsCallback {
	void onNewsUpdated();
}
