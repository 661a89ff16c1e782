package com.bridera.lockersuit.videoad;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One element of a video ad (its picture, its video, or a tracking link): where it is found.
 */
public class ElementInfo implements Parcelable {
	public String url;

	public ElementInfo() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(url);
	}

	public static final Parcelable.Creator<ElementInfo> CREATOR = new Parcelable.Creator<ElementInfo>() {
		@Override
		public ElementInfo createFromParcel(Parcel source) {
			ElementInfo info = new ElementInfo();
			info.url = source.readString();
			return info;
		}

		@Override
		public ElementInfo[] newArray(int size) {
			return new ElementInfo[size];
		}
	};
}
