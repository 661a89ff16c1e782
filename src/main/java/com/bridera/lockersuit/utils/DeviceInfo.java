package com.bridera.lockersuit.utils;

import android.os.Build;

public class DeviceInfo {
	public static int getSdkVersion() {
		return Build.VERSION.SDK_INT;
	}
}
