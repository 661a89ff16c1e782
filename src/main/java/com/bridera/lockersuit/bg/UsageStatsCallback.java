package com.bridera.lockersuit.bg;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Process;

import com.bridera.lockersuit.utils.PreferenceHelper;

/**
 * Checks whether the app may read usage stats (for the recent-apps card) and keeps the answer.
 */
class UsageStatsCallback implements Runnable {
	final LockerBGService service;

	UsageStatsCallback(LockerBGService service) {
		this.service = service;
	}

	@Override
	public void run() {
		boolean allowed = false;
		AppOpsManager ops = (AppOpsManager) service.getSystemService(Context.APP_OPS_SERVICE);
		if (ops != null) {
			int mode = ops.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(),
					service.getPackageName());
			allowed = mode == AppOpsManager.MODE_ALLOWED;
		}
		PreferenceHelper.setUsageStatsAllowed(allowed);
	}
}
