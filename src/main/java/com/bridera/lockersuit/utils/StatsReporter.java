package com.bridera.lockersuit.utils;

import com.bridera.lockercommon.app.UserActionReporter;

/**
 * The locker's usage reports: each goes in as a row of product 69 (the locker's channel) through
 * UserActionReporter. A state report carries "1" or "0".
 */
public class StatsReporter {
	static final int PRODUCT = 69;

	public static void report(int id, boolean state) {
		report(id, new String[] { state ? "1" : "0" }, false);
	}

	public static void report(int id, String value, boolean immediately) {
		report(id, value == null ? null : new String[] { value }, immediately);
	}

	public static void report(int id, String[] values, boolean immediately) {
		UserActionReporter.report(PRODUCT, id, values, null, null, immediately);
	}
}
