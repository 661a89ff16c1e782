package com.bridera.lockersuit.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bridera.lockersuit.utils.CommonUtils;

/** Battery broadcasts while the preview is up: a new battery state is shown, a power change reloads. */
class BatteryChangeReceiver extends BroadcastReceiver {
	final LockerPreviewActivity activity;

	BatteryChangeReceiver(LockerPreviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
			activity.handler.obtainMessage(PreviewHandler2.MSG_BATTERY, CommonUtils.batteryInfoOf(intent)).sendToTarget();
		} else {
			activity.loadData();
		}
	}
}
