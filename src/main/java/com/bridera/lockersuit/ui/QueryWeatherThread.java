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
		String city = activity.weatherLoader == null ? null : activity.weatherLoader.getCityName();
		activity.mainHandler.obtainMessage(SettingsHandler.MSG_CITY, city == null ? "" : city).sendToTarget();
	}
}
