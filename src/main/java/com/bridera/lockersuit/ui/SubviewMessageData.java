package com.bridera.lockersuit.ui;

import android.view.View;

/**
 * A page to show over the lock screen's pager, and how: whether a tap beside it closes it,
 * whether the title stays, whether the system bars come back.
 */
class SubviewMessageData {
	final LockerManagerView view;
	View subview;
	boolean outsideTap;
	boolean keepTitleVisible;
	boolean keepSystemBar;

	SubviewMessageData(LockerManagerView view) {
		this.view = view;
	}
}
