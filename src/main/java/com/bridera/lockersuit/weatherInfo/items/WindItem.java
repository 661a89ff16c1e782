package com.bridera.lockersuit.weatherInfo.items;

import com.bridera.lockersuit.bg.weather.model.CityWeather;

/** The wind's speed. */
public class WindItem extends WeatherItem {
	public WindItem(CityWeather weather) {
		super(weather);
	}

	@Override
	String value(CityWeather data) {
		return data.getWind() < 0 ? "-" : Math.round(data.getWind()) + " km/h";
	}
}
