package com.bridera.lockersuit.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bridera.lockersuit.utils.CommonUtils;

/**
 * The screen came on or the charger came: the lock screen looks again at its day or night
 * background.
 */
class ScreenReceiver extends BroadcastReceiver {
	final LockerManagerView view;

	ScreenReceiver(LockerManagerView view) {
		this.view = view;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (CommonUtils.needUpdateLockerState()) {
			view.updateLockerState();
		}
	}
}
