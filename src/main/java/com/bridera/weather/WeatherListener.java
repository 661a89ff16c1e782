package com.bridera.weather;

/**
 * Told when the weather of the chosen city changed.
 */
public interface WeatherListener {
	void onWeatherChanged();
}
