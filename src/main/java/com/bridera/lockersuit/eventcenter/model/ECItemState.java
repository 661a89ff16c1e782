package com.bridera.lockersuit.eventcenter.model;

/**
 * Whether an event center card shows: checked (shown), unchecked (hidden) or resident (always
 * shown, the user can't hide it).
 */
public enum ECItemState {
	CHECKED, UNCHECKED, RESIDENT
}
