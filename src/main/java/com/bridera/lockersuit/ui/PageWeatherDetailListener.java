package com.bridera.lockersuit.ui;

import com.bridera.lockersuit.weatherInfo.WeatherDetailListener;

/**
 * The lock screen page's side of its weather detail.
 */
class PageWeatherDetailListener implements WeatherDetailListener {
	final LockerPageView view;

	PageWeatherDetailListener(LockerPageView view) {
		this.view = view;
	}
}
