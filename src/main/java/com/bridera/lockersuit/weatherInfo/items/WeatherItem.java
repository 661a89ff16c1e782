package com.bridera.lockersuit.weatherInfo.items;

import com.bridera.lockersuit.bg.weather.model.CityWeather;
import com.bridera.lockersuit.utils.PrefsHelper;
import com.bridera.lockersuit.weatherInfo.TemperatureInfo;

/**
 * One row of the weather detail: the value it shows from the city's weather.
 */
public abstract class WeatherItem {
	protected CityWeather weather;

	protected WeatherItem(CityWeather weather) {
		this.weather = weather;
	}

	public void bind(CityWeather data) {
		weather = data;
	}

	public boolean hasData() {
		return weather != null;
	}

	/** The row's value; empty without weather. */
	public String getValue() {
		return weather == null ? "" : value(weather);
	}

	abstract String value(CityWeather data);

	static String degrees(int celsius) {
		TemperatureInfo temp = new TemperatureInfo(
				"centi".equals(PrefsHelper.getInstance().getString("temperature_unit", "centi")), celsius);
		return temp.value + "°" + temp.unit;
	}
}
