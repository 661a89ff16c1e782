package com.bridera.lockersuit.ui;

/**
 * Reads the chosen city off the main thread and hands its name to the settings screen.
 */
class QueryWeatherThread extends Thread {
	final LockerSettingsActivity activity;

	QueryWeatherThread(LockerSettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		String city = activity.lockerHelper == null ? null : activity.lockerHelper.getCityName();
		activity.mainHandler.obtainMessage(SettingsHandler.MSG_CITY, city == null ? "" : city).sendToTarget();
	}
}
