package com.bridera.lockersuit.weatherInfo;

/**
 * The lock screen page's listener of its weather detail view.
 */
public interface WeatherDetailListener extends WeatherInfo {
}
