package com.bridera.lockersuit.weatherInfo;

/**
 * A weather load that brought no weather, with the loader's state.
 */
public class WeatherError implements IDataContainer {
	public final int state;

	public WeatherError(int state) {
		this.state = state;
	}
}
