package com.bridera.lockersuit.weatherInfo;

/**
 * What a weather load hands its listeners: the weather (WeatherData) or why there is none
 * (WeatherError).
 */
public interface IDataContainer {
}
