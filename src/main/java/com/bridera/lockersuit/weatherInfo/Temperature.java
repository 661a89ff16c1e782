package com.bridera.lockersuit.weatherInfo;

/**
 * A temperature of the lock screen page, in the unit the user chose.
 */
public class Temperature extends TemperatureInfo {
	public Temperature(boolean isCentigrade, int celsius) {
		super(isCentigrade, celsius);
	}
}
