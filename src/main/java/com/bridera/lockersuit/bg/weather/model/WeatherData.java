package com.bridera.lockersuit.bg.weather.model;

import com.bridera.lockersuit.weatherInfo.IDataContainer;

/**
 * The weather of the chosen city that the lock screen shows.
 */
public class WeatherData implements IDataContainer {
	private final CityWeather currentWeather;

	public WeatherData(CityWeather currentWeather) {
		this.currentWeather = currentWeather;
	}

	public CityWeather getCurrentWeather() {
		return currentWeather;
	}
}
