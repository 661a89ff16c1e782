package com.bridera.lockersuit.weatherInfo.items;

import com.bridera.lockersuit.bg.weather.model.CityWeather;

/** The row of the page's ad: it holds no weather and shows the ad's view. */
public class AdItem extends WeatherItem {
	public AdItem() {
		super(null);
	}

	@Override
	public void bind(CityWeather data) {
	}

	@Override
	String value(CityWeather data) {
		return "";
	}
}
