package com.bridera.lockersuit.ui;

import java.util.TimerTask;

/**
 * Every ten minutes the lock screen page loads its weather again and sets its clock.
 */
class RefreshTask extends TimerTask {
	final LockerPageView view;

	RefreshTask(LockerPageView view) {
		this.view = view;
	}

	@Override
	public void run() {
		view.uiHandler.sendEmptyMessage(1005);
		view.requestTimeUpdate();
	}
}
