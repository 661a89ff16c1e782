package com.bridera.lockersuit.ui;

import android.content.Intent;
import android.content.IntentFilter;

import com.bridera.lockersuit.utils.BatteryUtils;

/** Off the main thread: the battery state and the time for the preview, then its weather. */
class LoadDataThread extends Thread {
	final LockerPreviewActivity activity;

	LoadDataThread(LockerPreviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Intent sticky = activity.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
		if (sticky != null) {
			BatteryUtils battery = BatteryUtils.getInstance(activity);
			battery.readBatteryIntent(sticky);
			activity.handler.obtainMessage(ChargePreviewHandler.MSG_BATTERY,
					BatteryChangeReceiver.copy(battery.getBatteryInfo())).sendToTarget();
		}
		activity.handler.sendEmptyMessage(ChargePreviewHandler.MSG_TIME);
		activity.handler.post(new Runnable() {
			@Override
			public void run() {
				activity.loadWeather(0);
			}
		});
	}
}
