package com.bridera.lockersuit.videoad;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads an AdInfo back in the order writeToParcel wrote it.
 */
class AdInfoCreator implements Parcelable.Creator<AdInfo> {
	@Override
	public AdInfo createFromParcel(Parcel source) {
		return new AdInfo(source);
	}

	@Override
	public AdInfo[] newArray(int size) {
		return new AdInfo[size];
	}
}
