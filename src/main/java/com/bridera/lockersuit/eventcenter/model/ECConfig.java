package com.bridera.lockersuit.eventcenter.model;

import com.bridera.lockersuit.bg.CloudCmdProvider;

/**
 * The event center's switches that the cloud sets.
 */
public class ECConfig {
	/** The news feed is on when the cloud's news switch is "1" (off until the cloud sends it). */
	public static boolean isNewsEnabled() {
		return "1".equals(CloudCmdProvider.getCloudString(CloudCmdProvider.CLOUD_NEWS_SWITCH, "0"));
	}
}
