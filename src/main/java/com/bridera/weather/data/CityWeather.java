package com.bridera.weather.data;

import com.bridera.lockersuit.bg.weather.model.WeatherData;

/**
 * The chosen city's weather as the lock screen page reads it: its current condition.
 */
public class CityWeather extends WeatherData {

	public CityWeather(com.bridera.lockersuit.bg.weather.model.CityWeather current) {
		super(current);
	}

	public com.bridera.lockersuit.bg.weather.model.CityWeather getCurrentCondition() {
		return getCurrentWeather();
	}
}
