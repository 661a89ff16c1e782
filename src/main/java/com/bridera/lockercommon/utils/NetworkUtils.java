package com.bridera.lockercommon.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.bridera.lockercommon.net.jecstruct.ConnectType;

public class NetworkUtils {
	/** The active connection's type; CT_NONE without one. */
	public static ConnectType getConnectType(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		if (info == null || !info.isConnected()) {
			return ConnectType.CT_NONE;
		}
		if (info.getType() == ConnectivityManager.TYPE_WIFI) {
			return ConnectType.CT_WIFI;
		}
		return ConnectType.CT_MOBILE;
	}
}
