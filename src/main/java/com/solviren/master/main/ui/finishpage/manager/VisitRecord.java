/*
 * Holds one window-start time and visit count, as parsed from or written to VisitManager's stored
 * string. owner is the VisitManager that created it.
 */
package com.solviren.master.main.ui.finishpage.manager;

class VisitRecord {

	final VisitManager owner;
	private long timeMillis;
	private int count;

	VisitRecord(VisitManager owner, long timeMillis, int count) {
		this.owner = owner;
		this.timeMillis = timeMillis;
		this.count = count;
	}

	long getTimeMillis() {
		return timeMillis;
	}

	int getCount() {
		return count;
	}

}
