package com.bridera.lockersuit.utils;

import com.bridera.lockercommon.app.UserActionReporter;

/**
 * The locker's usage reports: each goes in as a row of product 69 (the locker's channel) through
 * UserActionReporter. A state report carries "1" or "0".
 */
public class StatsReporter {
	static final int PRODUCT = 69;

	public static void reportState(int id, boolean state) {
		report(id, state);
	}

	public static void reportEvent(int id, Object data, boolean immediately) {
		report(id, data, immediately);
	}

	public static void report(int id, boolean state) {
		report(id, new String[] { state ? "1" : "0" }, false);
	}

	/** The data is one text, several texts (String[]) or none (null). */
	public static void report(int id, Object data, boolean immediately) {
		String[] values = data instanceof String[] ? (String[]) data
				: data == null ? null : new String[] { data.toString() };
		UserActionReporter.report(PRODUCT, id, values, null, null, immediately);
	}

	public static void reportValues(int id, String[] values, boolean immediately) {
		report(id, values, immediately);
	}
	private static final StatsReporter instance = new StatsReporter();

	public static StatsReporter getInstance() {
		return instance;
	}
}
