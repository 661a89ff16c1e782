package com.bridera.weather;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The lock screen's weather source: the city the user chose, kept here. The weather itself comes
 * from the maker's server, which this build cannot reach, so a load finds no weather.
 */
public class WeatherLoader {
	/** State of a load that found no weather (the server cannot be reached). */
	public static final int STATE_NO_DATA = -1;

	/** Told how a weather load ended: 0 and 3 bring weather, others none. */
	public interface Callback {
		void refreshFromSever(int state);
	}

	private final SharedPreferences prefs;

	WeatherLoader(Context context) {
		prefs = context.getSharedPreferences("locker_weather", Context.MODE_MULTI_PROCESS);
	}

	/** The chosen city's name; null before one is chosen. */
	public String getCityName() {
		return prefs.getString("city_name", null);
	}

	public void setCityName(String name) {
		prefs.edit().putString("city_name", name).commit();
	}

	/** Loads the chosen city's weather; without a reachable server the callback hears STATE_NO_DATA. */
	public void load(Callback callback) {
		if (callback != null) {
			callback.refreshFromSever(STATE_NO_DATA);
		}
	}
}
