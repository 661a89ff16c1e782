package com.bridera.lockersuit.ui;

import com.bridera.weather.listener.BatteryStatusListener;

/** New battery or weather information: the preview loads its data again. */
class BatteryStatusCallback implements BatteryStatusListener {
	final LockerPreviewActivity activity;

	BatteryStatusCallback(LockerPreviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void dispatchInfoChanged() {
		activity.loadData();
	}
}
