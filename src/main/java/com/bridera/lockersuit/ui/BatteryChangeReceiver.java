package com.bridera.lockersuit.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bridera.lockersuit.BatteryInfo;
import com.bridera.lockersuit.utils.BatteryUtils;

/** Battery broadcasts while the preview is up: a new battery state is shown, a power change reloads. */
class BatteryChangeReceiver extends BroadcastReceiver {
	final LockerPreviewActivity activity;

	BatteryChangeReceiver(LockerPreviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
			BatteryUtils battery = BatteryUtils.getInstance(context);
			battery.readBatteryIntent(intent);
			activity.handler.obtainMessage(ChargePreviewHandler.MSG_BATTERY, copy(battery.getBatteryInfo())).sendToTarget();
		} else {
			activity.loadData();
		}
	}

	/** The shared info changes with the next broadcast; the message keeps this one. */
	static BatteryInfo copy(BatteryInfo from) {
		BatteryInfo info = new BatteryInfo();
		info.level = from.level;
		info.scale = from.scale;
		info.charging = from.charging;
		return info;
	}
}
