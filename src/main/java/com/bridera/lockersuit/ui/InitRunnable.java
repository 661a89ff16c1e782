package com.bridera.lockersuit.ui;

import com.bridera.lockersuit.GlobalConfig;

/**
 * The settings screen came up before the locker had a context in this process: sets the process
 * up as the locker's foreground and builds the screen again.
 */
class InitRunnable implements Runnable {
	final LockerSettingsActivity activity;

	InitRunnable(LockerSettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		GlobalConfig.fgInit(activity.getApplicationContext());
		activity.recreate();
	}
}
