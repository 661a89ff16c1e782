package com.bridera.lockersuit.process;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import com.bridera.lockersuit.utils.PreferenceHelper;

/**
 * Keeps the locker's stored power state in step with the battery and power broadcasts that the
 * background service registers it for.
 */
public class CommonStatusChangeReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (Intent.ACTION_POWER_CONNECTED.equals(action)) {
			PreferenceHelper.setPowerConnState(true);
		} else if (Intent.ACTION_POWER_DISCONNECTED.equals(action)) {
			PreferenceHelper.setPowerConnState(false);
		} else if (Intent.ACTION_BATTERY_CHANGED.equals(action)) {
			int plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
			PreferenceHelper.setPowerConnState(plugged != 0);
		}
	}
}
