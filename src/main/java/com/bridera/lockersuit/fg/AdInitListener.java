package com.bridera.lockersuit.fg;

import com.bridera.lockercommon.util.LockerLog;
import com.zalvovik.ad.callback.AdCallbacks;

/**
 * Told by the ad SDK when its set-up in the foreground process is done.
 */
class AdInitListener implements AdCallbacks.InitListener {
	final LockerForegroundService service;

	AdInitListener(LockerForegroundService service) {
		this.service = service;
	}

	@Override
	public void onInitFinished() {
		LockerLog.info("LockerForegroundService", "ad sdk ready");
	}
}
