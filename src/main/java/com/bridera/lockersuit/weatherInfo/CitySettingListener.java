package com.bridera.lockersuit.weatherInfo;

/**
 * Told when the city settings page is done (a city was chosen).
 */
public interface CitySettingListener {
	void onClosed();
}
