package com.bridera.lockersuit.ui;

import com.bridera.lockersuit.utils.CommonUtils;

/** Off the main thread: the battery state and the time for the preview, then its weather. */
class LoadDataThread extends Thread {
	final LockerPreviewActivity activity;

	LoadDataThread(LockerPreviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.handler.obtainMessage(PreviewHandler2.MSG_BATTERY, CommonUtils.getBatteryInfo(activity)).sendToTarget();
		activity.handler.sendEmptyMessage(PreviewHandler2.MSG_TIME);
		activity.handler.post(new Runnable() {
			@Override
			public void run() {
				activity.loadWeather(0);
			}
		});
	}
}
