package com.bridera.lockersuit.ui;

/**
 * Loads the lock screen page's weather: a forced load asks the server, otherwise the kept weather
 * is read again first.
 */
class WeatherRefreshThread extends Thread {
	final LockerPageView view;
	final boolean force;

	WeatherRefreshThread(LockerPageView view, boolean force) {
		super("locker_page_weather");
		this.view = view;
		this.force = force;
	}

	@Override
	public void run() {
		if (view.weatherService == null) {
			return;
		}
		if (!force) {
			view.weatherService.reload();
		}
		view.weatherService.load(view.weatherCallback);
	}
}
