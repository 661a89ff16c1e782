package com.bridera.lockersuit.notification;

import android.os.Parcel;
import android.os.Parcelable;

class NotificationInfoCreator implements Parcelable.Creator<NotificationInfo> {
	@Override
	public NotificationInfo createFromParcel(Parcel in) {
		return new NotificationInfo(in);
	}

	@Override
	public NotificationInfo[] newArray(int size) {
		return new NotificationInfo[size];
	}
}
