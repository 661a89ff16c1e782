package com.bridera.lockersuit.weatherInfo.items;

import com.bridera.lockersuit.bg.weather.model.CityWeather;

/** The relative humidity. */
public class HumidityItem extends WeatherItem {
	public HumidityItem(CityWeather weather) {
		super(weather);
	}

	@Override
	String value(CityWeather data) {
		return data.getHumidity() < 0 ? "-" : data.getHumidity() + "%";
	}
}
