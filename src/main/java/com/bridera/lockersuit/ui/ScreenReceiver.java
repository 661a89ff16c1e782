package com.bridera.lockersuit.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bridera.lockersuit.utils.CommonUtils;

/**
 * The screen came on or the charger came: the lock screen looks again at its day or night
 * background. On the lock screen page, each broadcast it listens to goes to its handler.
 */
class ScreenReceiver extends BroadcastReceiver {
	final LockerManagerView view;
	final LockerPageView page;

	ScreenReceiver(LockerManagerView view) {
		this.view = view;
		this.page = null;
	}

	ScreenReceiver(LockerPageView page) {
		this.view = null;
		this.page = page;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (page == null) {
			if (CommonUtils.needUpdateLockerState()) {
				view.updateLockerState();
			}
			return;
		}
		String action = intent.getAction();
		if (Intent.ACTION_BATTERY_CHANGED.equals(action)) {
			page.onBatteryChanged(context, intent);
		} else if (Intent.ACTION_SCREEN_ON.equals(action)) {
			page.onScreenOn(context, intent);
		} else if (Intent.ACTION_POWER_CONNECTED.equals(action)) {
			page.onPowerConnected(context, intent);
		} else if (Intent.ACTION_POWER_DISCONNECTED.equals(action)) {
			page.onPowerDisconnected(context, intent);
		} else if (Intent.ACTION_TIME_CHANGED.equals(action)) {
			page.onTimeSet(context, intent);
		} else if (Intent.ACTION_TIME_TICK.equals(action)) {
			page.onTimeTick(context, intent);
		} else if (Intent.ACTION_DATE_CHANGED.equals(action)) {
			page.onDateChanged(context, intent);
		} else if (Intent.ACTION_TIMEZONE_CHANGED.equals(action)) {
			page.onTimeZoneChanged(context, intent);
		}
	}
}
