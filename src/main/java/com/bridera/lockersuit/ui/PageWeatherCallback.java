package com.bridera.lockersuit.ui;

import android.os.Message;

import com.bridera.weather.callback.WeatherCallback;

/**
 * A weather load of the lock screen page ended: the page hears its state on the main thread.
 */
class PageWeatherCallback implements WeatherCallback {
	final LockerPageView view;

	PageWeatherCallback(LockerPageView view) {
		this.view = view;
	}

	@Override
	public void refreshFromSever(int state) {
		Message.obtain(view.uiHandler, 1020, state, 0).sendToTarget();
	}
}
