package com.bridera.lockersuit.eventcenter.model;

/**
 * The event center's cards, in their first order, and the edit list's split between shown and
 * hidden cards.
 */
public enum ECItemViewType {
	NEWS(ECItemState.RESIDENT), APP_RECENTLY(ECItemState.CHECKED), AUTO_CLEAN(ECItemState.CHECKED), SPLIT(ECItemState.UNCHECKED);

	private final ECItemState defaultState;

	ECItemViewType(ECItemState defaultState) {
		this.defaultState = defaultState;
	}

	public ECItemState getDefaultState() {
		return defaultState;
	}
}
