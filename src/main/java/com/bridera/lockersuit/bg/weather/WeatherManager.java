package com.bridera.lockersuit.bg.weather;

import android.content.Context;

import com.bridera.weather.WeatherListener;

/**
 * The lock screen's weather. The weather comes from the maker's server, which this build cannot
 * reach, so there is no weather to hold and no special-weather notice to give.
 */
public class WeatherManager {
	private static WeatherManager instance;
	private WeatherListener listener;

	public static synchronized WeatherManager getInstance() {
		if (instance == null) {
			instance = new WeatherManager();
		}
		return instance;
	}

	public void setWeatherListener(WeatherListener listener) {
		this.listener = listener;
	}

	/** Shows a notice for special weather (storm, heat) of the chosen city; none without data. */
	public void startSpecialNotify(Context context) {
	}
}
