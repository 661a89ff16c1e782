package com.bridera.lockersuit.ui;

/**
 * Whether the lock screen page's notification list is opened out or closed.
 */
public enum LockerPageView$MsgListState {
	OPEN, CLOSE
}
