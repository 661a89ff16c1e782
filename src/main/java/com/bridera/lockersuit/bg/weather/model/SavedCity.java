package com.bridera.lockersuit.bg.weather.model;

/**
 * One of the user's weather cities: its id in the city list, the weather server's city key
 * (woeid) and name, and whether the user chose it as the lock screen's city.
 */
public class SavedCity {
	private final long cityId;
	private final String woeid;
	private final String name;
	private final boolean userSet;

	public SavedCity(long cityId, String woeid, String name, boolean userSet) {
		this.cityId = cityId;
		this.woeid = woeid;
		this.name = name;
		this.userSet = userSet;
	}

	public long getCityId() {
		return cityId;
	}

	public String getWoeid() {
		return woeid;
	}

	public String getName() {
		return name;
	}

	public boolean isUserSet() {
		return userSet;
	}
}
