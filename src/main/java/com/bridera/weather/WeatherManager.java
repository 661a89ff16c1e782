package com.bridera.weather;

import android.content.Context;

import com.bridera.weather.data.CityWeather;

/**
 * The weather source as the lock screen page holds it (WeatherProvider hands out the one of this
 * process): the chosen city's weather, and callbacks told of each load.
 */
public class WeatherManager extends WeatherLoader {

	WeatherManager(Context context) {
		super(context);
	}

	public CityWeather getCityWeather() {
		return getWeatherData();
	}
}
