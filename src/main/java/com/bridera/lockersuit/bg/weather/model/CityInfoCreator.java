package com.bridera.lockersuit.bg.weather.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads a CityInfo back in the order writeToParcel wrote it: woeid, id, name. The country code is
 * not carried.
 */
class CityInfoCreator implements Parcelable.Creator<CityInfo> {

	@Override
	public CityInfo createFromParcel(Parcel source) {
		CityInfo info = new CityInfo();
		info.setWoeid(source.readString());
		info.setId(source.readString());
		info.setName(source.readString());
		return info;
	}

	@Override
	public CityInfo[] newArray(int size) {
		return new CityInfo[size];
	}
}
