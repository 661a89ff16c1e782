/*
 * Mutable holder for one report row: id, creation time, count, type, product, send state, an extra
 * string and ten data slots.
 */
package com.bridera.lockercommon.storage;

public class ReportRecord {
	public int reportId;
	public long time;
	public int count = 1;
	public int reportType;
	public int product;
	public int sendType;
	public String extra;
	/**
	 * Ten slots start as empty strings, one per column data1 to data10; the array reference is
	 * final but its slots can be reassigned.
	 */
	public final String[] data = { "", "", "", "", "", "", "", "", "", "" };

	public ReportRecord(int id) {
		this.reportId = id;
		this.time = System.currentTimeMillis();
	}

	/**
	 * Content means a data slot with non-blank text, or an extra of any non-zero length, even
	 * whitespace only.
	 */
	public boolean hasContent() {
		for (String s : data) {
			if (s != null && s.trim().length() > 0)
				return true;
		}
		return (extra != null && extra.length() > 0);
	}
}
