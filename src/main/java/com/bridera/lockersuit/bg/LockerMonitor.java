package com.bridera.lockersuit.bg;

import com.bridera.lockercommon.manager.LockerManager;
import com.bridera.lockersuit.GlobalConfig;

/**
 * Whether the foreground process shows the lock screen now.
 */
public class LockerMonitor {
	public static boolean isLockerShowing() {
		return LockerManager.isShowing(GlobalConfig.getContext());
	}
}
