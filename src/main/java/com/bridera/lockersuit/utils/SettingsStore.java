package com.bridera.lockersuit.utils;

/**
 * The manual clean page's settings.
 */
public class SettingsStore {
	private static SettingsStore instance;

	public static synchronized SettingsStore getInstance() {
		if (instance == null) {
			instance = new SettingsStore();
		}
		return instance;
	}
}
