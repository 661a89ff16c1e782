package com.bridera.lockersuit.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * A new blurred wallpaper was made: the lock screen loads it.
 */
class BlurDoneReceiver extends BroadcastReceiver {
	final LockerManagerView view;

	BlurDoneReceiver(LockerManagerView view) {
		this.view = view;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		view.loadBlurWallpaper();
	}
}
