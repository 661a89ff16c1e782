package com.bridera.weather.callback;

import com.bridera.weather.WeatherLoader;

/**
 * Told how each weather load of the lock screen page ended (the states of WeatherLoader).
 */
public interface WeatherCallback extends WeatherLoader.Callback {
}
