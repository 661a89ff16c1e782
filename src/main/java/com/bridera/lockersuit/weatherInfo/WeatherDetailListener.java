package com.bridera.lockersuit.weatherInfo;

/**
 * The lock screen page's side of its weather detail view (see WeatherDetailView.bind).
 */
public interface WeatherDetailListener extends WeatherInfo {
}
