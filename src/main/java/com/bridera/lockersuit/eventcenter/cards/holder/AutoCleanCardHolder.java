package com.bridera.lockersuit.eventcenter.cards.holder;

import com.bridera.lockersuit.eventcenter.base.BaseCardHolder;
import com.bridera.lockersuit.eventcenter.cards.AutoCleanCardView;

/**
 * Holds the event center's auto clean card.
 */
public class AutoCleanCardHolder extends BaseCardHolder {
	public AutoCleanCardHolder(AutoCleanCardView card) {
		super(card);
	}
}
