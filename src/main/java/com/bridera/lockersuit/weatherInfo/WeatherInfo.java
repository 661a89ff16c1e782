package com.bridera.lockersuit.weatherInfo;

/**
 * What the lock screen page hands its weather detail view when it opens it (see
 * WeatherDetailView.setData).
 */
public interface WeatherInfo {
}
