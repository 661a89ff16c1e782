package com.bridera.lockersuit.ui;

import com.bridera.lockersuit.utils.LockerEnableHelper;

/**
 * Reads the lock screen page's background picture off the main thread, then has the page show it.
 */
class BackgroundLoadThread extends Thread {
	final LockerPageView view;

	BackgroundLoadThread(LockerPageView view) {
		super("locker_page_background");
		this.view = view;
	}

	@Override
	public void run() {
		view.blurBitmap = LockerEnableHelper.getBackgroundBitmap(view.appContext);
		if (view.blurBitmap != null) {
			view.uiHandler.sendEmptyMessage(1017);
		}
	}
}
