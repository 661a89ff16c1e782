package com.bridera.lockersuit.utils;

import android.content.Context;
import android.widget.Toast;

import com.bridera.lockersuit.StringIds;

/**
 * The weather page's one-time tip (the city can be changed from the page).
 */
public class WeatherTipHelper {
	private static WeatherTipHelper instance;
	private final Context context;

	private WeatherTipHelper(Context context) {
		this.context = context;
	}

	public static synchronized WeatherTipHelper getInstance(Context context) {
		if (instance == null) {
			instance = new WeatherTipHelper(context.getApplicationContext() != null ? context.getApplicationContext() : context);
		}
		return instance;
	}

	public boolean isShown() {
		return PrefsHelper.getInstance().getBoolean("weather_tip_shown", false);
	}

	public void show() {
		PrefsHelper.getInstance().putBoolean("weather_tip_shown", true);
		Toast.makeText(context, StringIds.weather_tip, Toast.LENGTH_LONG).show();
	}
}
