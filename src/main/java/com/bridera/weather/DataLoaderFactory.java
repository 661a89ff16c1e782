package com.bridera.weather;

import android.content.Context;

/**
 * Hands out the locker's weather source, one a process, so that every view hears the same loads.
 */
public class DataLoaderFactory {
	private static WeatherManager loader;
	private static Context loaderContext;

	public static synchronized WeatherManager getLoader(Context context) {
		Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
		if (loader == null || loaderContext != app) {
			loader = new WeatherManager(app);
			loaderContext = app;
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
