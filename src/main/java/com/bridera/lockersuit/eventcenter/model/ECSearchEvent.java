package com.bridera.lockersuit.eventcenter.model;

/**
 * Opens a web page for the keyword: a link as it is, other words through the web search.
 */
public class ECSearchEvent {
	private final String keyword;

	public ECSearchEvent(String keyword) {
		this.keyword = keyword;
	}

	public String getKeyword() {
		return keyword;
	}
}
