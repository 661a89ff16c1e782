package com.bridera.lockersuit;

import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import com.bridera.lockerexternal.coexist.CoexistListProvider;

/**
 * Decides whether this host app runs the lock screen. Of the apps of the coexist list, only the
 * first one installed does, so two hosts never show two lock screens.
 */
public class HostLockerManager {
	private static HostLockerManager instance;

	public static synchronized HostLockerManager getInstance() {
		if (instance == null) {
			instance = new HostLockerManager();
		}
		return instance;
	}

	/** True when the host is the first installed app of the coexist list, or not in it. */
	public boolean isEnabled(Context hostContext) {
		if (hostContext == null) {
			return false;
		}
		String self = hostContext.getPackageName();
		PackageManager pm = hostContext.getPackageManager();
		boolean listed = false;
		for (String pkg : CoexistListProvider.getCoexistList()) {
			if (pkg.equals(self)) {
				listed = true;
				break;
			}
		}
		if (!listed) {
			return true;
		}
		for (String pkg : CoexistListProvider.getCoexistList()) {
			if (pkg.equals(self)) {
				return true;
			}
			try {
				pm.getPackageInfo(pkg, 0);
				return false;
			} catch (PackageManager.NameNotFoundException e) {
				// not installed: the next one may run it
			}
		}
		return true;
	}

	/** The lock screen may come up now: this host runs it and no call is going on. */
	public boolean isLockerAllowed(Context hostContext) {
		if (!isEnabled(hostContext)) {
			return false;
		}
		TelephonyManager tm = (TelephonyManager) hostContext.getSystemService(Context.TELEPHONY_SERVICE);
		try {
			return tm == null || tm.getCallState() == TelephonyManager.CALL_STATE_IDLE;
		} catch (SecurityException e) {
			return true;
		}
	}
}
