package com.bridera.lockersuit.ui;

/**
 * The lock screen page's callback to its parts.
 */
class LockerPageCallback implements PageCallback {
	final LockerPageView view;

	LockerPageCallback(LockerPageView view) {
		this.view = view;
	}
}
