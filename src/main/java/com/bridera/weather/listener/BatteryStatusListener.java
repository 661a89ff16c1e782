package com.bridera.weather.listener;

import com.bridera.lockersuit.weatherInfo.IDataContainer;

/**
 * Told that the lock screen's battery or weather information changed and should be shown again;
 * a weather load also hands over what it brought (the weather, or a WeatherError).
 */
public interface BatteryStatusListener {
	default void dispatchInfoChanged() {
	}

	default void onUpdateBatteryStatus(IDataContainer data) {
	}
}
