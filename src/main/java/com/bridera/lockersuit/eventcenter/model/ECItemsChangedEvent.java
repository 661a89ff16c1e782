package com.bridera.lockersuit.eventcenter.model;

import java.util.List;

/**
 * The card editor changed the cards' order or which show.
 */
public class ECItemsChangedEvent {
	private final List items;

	public ECItemsChangedEvent(List items) {
		this.items = items;
	}

	public List getItems() {
		return items;
	}
}
