package com.bridera.lockersuit.eventcenter.model;

/**
 * A recently used app was tapped: it opens and the lock screen goes.
 */
public class ECLaunchAppEvent {
	private final String packageName;

	public ECLaunchAppEvent(String packageName) {
		this.packageName = packageName;
	}

	public String getPackageName() {
		return packageName;
	}
}
