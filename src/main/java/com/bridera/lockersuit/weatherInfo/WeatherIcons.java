package com.bridera.lockersuit.weatherInfo;

import com.bridera.lockersuit.DrawableRes;

import java.util.HashMap;
import java.util.Map;

/**
 * The icon of each weather code of the weather server, keyed by the code as a string. Codes
 * without an icon (such as 3200, not available) are absent.
 */
public class WeatherIcons {
	public static final Map<String, Integer> ICONS = new HashMap<String, Integer>();
	public static final Map<String, Integer> iconMap = ICONS;

	static {
		put(DrawableRes.weather_storm, 0, 1, 2, 3, 4, 37, 38, 39, 45, 47);
		put(DrawableRes.weather_snow, 5, 7, 13, 14, 15, 16, 18, 41, 42, 43, 46);
		put(DrawableRes.weather_rain, 6, 8, 9, 10, 11, 12, 17, 35, 40);
		put(DrawableRes.weather_fog, 19, 20, 21, 22);
		put(DrawableRes.weather_cloudy, 23, 24, 25, 26, 27, 28, 29, 30, 44);
		put(DrawableRes.weather_sunny, 31, 32, 33, 34, 36);
	}

	private static void put(int icon, int... codes) {
		for (int code : codes) {
			ICONS.put(String.valueOf(code), icon);
		}
	}
}
