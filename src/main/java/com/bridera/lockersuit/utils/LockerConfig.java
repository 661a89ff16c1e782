package com.bridera.lockersuit.utils;

import android.content.Context;

import com.bridera.lockersuit.bg.CloudCmdProvider;

/**
 * Locker options that the cloud turns on: the coin alert on the scenario row, and whether the
 * user has seen it.
 */
public class LockerConfig {
	private static LockerConfig instance;

	public static synchronized LockerConfig getInstance(Context context) {
		if (instance == null) {
			instance = new LockerConfig();
		}
		return instance;
	}

	public boolean isCoinAlertEnabled() {
		return CloudCmdProvider.getCloudBoolean("coin_alert_enabled", false);
	}

	public boolean isCoinAlertRead() {
		return PrefsHelper.getInstance().getBoolean("coin_alert_read", false);
	}
}
