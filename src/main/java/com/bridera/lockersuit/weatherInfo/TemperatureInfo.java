package com.bridera.lockersuit.weatherInfo;

/**
 * A temperature ready to show in the unit the user chose: the server's degrees Celsius, turned
 * into Fahrenheit (rounded) when centigrade is off.
 */
public class TemperatureInfo {
	public final int value;
	public final String unit;

	public TemperatureInfo(boolean isCentigrade, int celsius) {
		value = isCentigrade ? celsius : Math.round(celsius * 9 / 5f + 32);
		unit = isCentigrade ? "C" : "F";
	}
}
