package com.bridera.weather;

import android.content.Context;

/**
 * Hands out the locker's weather source, one a process, so that every view hears the same loads.
 */
public class DataLoaderFactory {
	private static WeatherManager loader;

	public static synchronized WeatherManager getLoader(Context context) {
		if (loader == null) {
			loader = new WeatherManager(context.getApplicationContext() != null ? context.getApplicationContext() : context);
		}
		return loader;
	}

	public static WeatherLoader create(Context context) {
		return getLoader(context);
	}

	public static WeatherLoader getInstance(Context context) {
		return getLoader(context);
	}
}
