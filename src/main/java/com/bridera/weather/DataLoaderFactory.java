package com.bridera.weather;

import android.content.Context;

/**
 * Hands out the weather source of the locker.
 */
public class DataLoaderFactory {
	public static WeatherLoader create(Context context) {
		return new WeatherLoader(context.getApplicationContext() != null ? context.getApplicationContext() : context);
	}
}
