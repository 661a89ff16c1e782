package com.bridera.lockersuit.ui;

import java.util.TimerTask;

/** The preview's clock tick: asks the main thread to show the time again. */
class RefreshTimerTask extends TimerTask {
	final LockerPreviewActivity activity;

	RefreshTimerTask(LockerPreviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.handler.sendEmptyMessage(ChargePreviewHandler.MSG_TIME);
	}
}
