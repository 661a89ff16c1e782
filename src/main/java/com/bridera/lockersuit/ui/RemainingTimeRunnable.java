package com.bridera.lockersuit.ui;

import android.os.Message;

/**
 * Five seconds after the charger went, the lock screen page shows the battery time left from the
 * last reading.
 */
class RemainingTimeRunnable implements Runnable {
	final LockerPageView view;

	RemainingTimeRunnable(LockerPageView view) {
		this.view = view;
	}

	@Override
	public void run() {
		if (view.lastBatteryInfo != null) {
			Message.obtain(view.uiHandler, 1002, view.lastBatteryInfo).sendToTarget();
		}
	}
}
