package com.bridera.lockersuit.weatherInfo.items;

import com.bridera.lockersuit.bg.weather.model.CityWeather;

/** The felt temperature. */
public class DfItem extends WeatherItem {
	public DfItem(CityWeather weather) {
		super(weather);
	}

	@Override
	String value(CityWeather data) {
		return degrees(data.getChill());
	}
}
