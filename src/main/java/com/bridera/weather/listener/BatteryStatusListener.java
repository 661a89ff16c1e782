package com.bridera.weather.listener;

/**
 * Told that the lock screen's battery or weather information changed and should be shown again.
 */
public interface BatteryStatusListener {
	void dispatchInfoChanged();
}
