package com.bridera.lockersuit.eventcenter.model;

/**
 * Hides or brings back the search box's trending-topic hint.
 */
public class ECTitleEvent {
	public boolean hideHint;
}
