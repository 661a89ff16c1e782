package com.bridera.weather;

import com.bridera.lockersuit.GlobalConfig;

/**
 * Hands the lock screen page this process's weather source.
 */
public class WeatherProvider {
	public static WeatherManager getManager() {
		return DataLoaderFactory.getLoader(GlobalConfig.getContext());
	}
}
