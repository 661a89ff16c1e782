package com.bridera.lockersuit.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.bridera.lockersuit.GlobalConfig;

/**
 * The clean white list: apps that the locker's memory clean leaves running.
 */
public class PackageUtils {
	private static SharedPreferences prefs() {
		return GlobalConfig.getContext().getSharedPreferences("locker_clear_white_list", Context.MODE_MULTI_PROCESS);
	}

	public static boolean isInWhiteList(String packageName) {
		return prefs().getBoolean(packageName, false);
	}

	public static void setInWhiteList(String packageName, boolean inList) {
		if (inList) {
			prefs().edit().putBoolean(packageName, true).commit();
		} else {
			prefs().edit().remove(packageName).commit();
		}
	}
}
