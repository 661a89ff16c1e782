package com.bridera.lockersuit;

import android.content.Context;

import com.bridera.lockersuit.utils.PreferenceHelper;

/**
 * Notes when the screen went off and the lock screen came up, for the lock screen's day and night
 * switch.
 */
class DayNightHelper implements Runnable {
	final WireChangedBroadcastReceiver receiver;
	final Context context;

	DayNightHelper(WireChangedBroadcastReceiver receiver, Context context) {
		this.receiver = receiver;
		this.context = context;
	}

	@Override
	public void run() {
		PreferenceHelper.setLastScreenOffTime(System.currentTimeMillis());
	}
}
