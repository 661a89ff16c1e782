package com.bridera.lockersuit.ui;

import android.view.ViewTreeObserver;

/**
 * Keeps the lock screen's width for moving its title with the pager.
 */
class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final LockerManagerView view;

	LayoutListener(LockerManagerView view) {
		this.view = view;
	}

	@Override
	public void onGlobalLayout() {
		if (view.getWidth() > 0) {
			view.screenWidth = view.getWidth();
		}
	}
}
