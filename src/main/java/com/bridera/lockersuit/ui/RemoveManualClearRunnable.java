package com.bridera.lockersuit.ui;

/**
 * The manual clean panel faded out: it leaves the lock screen page.
 */
class RemoveManualClearRunnable implements Runnable {
	final LockerPageView view;

	RemoveManualClearRunnable(LockerPageView view) {
		this.view = view;
	}

	@Override
	public void run() {
		view.removeManualClearView();
	}
}
