package com.bridera.lockersuit.bg;

import com.bridera.lockercommon.config.ConfigManager;
import com.bridera.lockersuit.utils.StatsReporter;
import com.bridera.lockersuit.utils.CommonUtils;

/**
 * Told by ConfigManager when a new reporting configuration is set: the locker switch state goes
 * out again under it.
 */
class ConfigListener implements ConfigManager.ConfigListener {
	final LockerBGService service;

	ConfigListener(LockerBGService service) {
		this.service = service;
	}

	@Override
	public void onConfigChanged() {
		StatsReporter.report(397527, CommonUtils.isLockerEnabled(service));
	}
}
