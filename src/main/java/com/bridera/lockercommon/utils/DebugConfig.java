package com.bridera.lockercommon.utils;

import android.content.pm.ApplicationInfo;

import com.bridera.lockersuit.GlobalConfig;

/**
 * Whether the app runs as a debuggable build (web pages may then be inspected).
 */
public class DebugConfig {
	public static boolean isDebug() {
		return GlobalConfig.getContext() != null
				&& (GlobalConfig.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
	}
}
