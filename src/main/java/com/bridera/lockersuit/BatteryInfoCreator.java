package com.bridera.lockersuit;

import android.os.Parcel;
import android.os.Parcelable;

class BatteryInfoCreator implements Parcelable.Creator<BatteryInfo> {
	@Override
	public BatteryInfo createFromParcel(Parcel in) {
		return new BatteryInfo(in);
	}

	@Override
	public BatteryInfo[] newArray(int size) {
		return new BatteryInfo[size];
	}
}
