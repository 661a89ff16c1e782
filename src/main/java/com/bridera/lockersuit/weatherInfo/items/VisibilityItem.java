package com.bridera.lockersuit.weatherInfo.items;

import com.bridera.lockersuit.bg.weather.model.CityWeather;

/** How far one sees. */
public class VisibilityItem extends WeatherItem {
	public VisibilityItem(CityWeather weather) {
		super(weather);
	}

	@Override
	String value(CityWeather data) {
		return data.getVisibility() < 0 ? "-" : Math.round(data.getVisibility()) + " km";
	}
}
