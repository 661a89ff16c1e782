package com.bridera.lockerexternal;

import android.app.ActivityManager;
import android.content.Context;

import com.bridera.lockerexternal.coexist.CachedCoexistList;
import com.bridera.lockersuit.GlobalConfig;

/**
 * The host app's entry to the lock screen: in the host's main process it starts the locker's
 * background service with the ad units of this host type, and the coexist list's daily fetch,
 * whose stored list decides which installed host runs the locker.
 */
public class LockerStarter {
	public enum HostType {
		LOCKER, PURIFY, OTHER
	}

	public static HostType getHostType(Context context) {
		String pkg = context.getPackageName();
		if ("com.bridera.lockersuit".equals(pkg)) {
			return HostType.LOCKER;
		} else if ("com.kingstudio.purify".equals(pkg)) {
			return HostType.PURIFY;
		}
		return HostType.OTHER;
	}

	/** Does nothing outside the host's main process (the lock screen's own process included). */
	public static void start(Context context) {
		if (!isMainProcess(context)) {
			return;
		}
		Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
		GlobalConfig.setHostContext(app);
		CachedCoexistList.reload();
		GlobalConfig.lockerInit(GlobalConfig.getMopubAdUnit(app), GlobalConfig.getAdMobUnit(), app);
		TipsManager.getInstance().init(app, new OnUpdateListener() {
			@Override
			public void onUpdate() {
				CachedCoexistList.reload();
			}
		});
	}

	static boolean isMainProcess(Context context) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		if (am == null || am.getRunningAppProcesses() == null) {
			return true;
		}
		int pid = android.os.Process.myPid();
		for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
			if (info.pid == pid) {
				return context.getPackageName().equals(info.processName);
			}
		}
		return true;
	}
}
