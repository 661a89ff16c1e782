package com.bridera.lockersuit.weatherInfo;

/**
 * What opens the weather detail on the lock screen page: the page that shows it, told when the
 * user closes the detail.
 */
public interface WeatherInfo {
	void onDetailClosed();
}
