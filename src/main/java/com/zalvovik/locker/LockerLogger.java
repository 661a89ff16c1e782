/*
 * Lazily created singleton that forwards log calls to UserActionReporter.report with a fixed 66
 * and true; the three-argument form passes null as the fourth id.
 */
package com.zalvovik.locker;

import com.bridera.lockercommon.app.UserActionReporter;

/**
 * 日志打印
 */
public class LockerLogger {

	private static LockerLogger instance = null;

	public static LockerLogger getInstance() {
		if (instance == null) {
			instance = new LockerLogger();
		}
		return instance;
	}

	public void log(int mainId, String[] secId, String thirdId, String fourId) {
		UserActionReporter.report(66, mainId, secId, thirdId, fourId, true);
	}

	public void log(int mainId, String[] secId, String thirdId) {
		log(mainId, secId, thirdId, null);
	}
}
