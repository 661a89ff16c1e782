package com.bridera.lockersuit.eventcenter.cards;

import com.bridera.lockersuit.eventcenter.model.NewsModel;

import java.util.Comparator;

/**
 * Newest news first.
 */
class NewsSortComparator implements Comparator<NewsModel> {
	NewsSortComparator(NewsCardView card) {
	}

	@Override
	public int compare(NewsModel a, NewsModel b) {
		return Long.compare(b.getTime(), a.getTime());
	}
}
