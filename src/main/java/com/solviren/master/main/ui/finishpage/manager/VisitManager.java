/*
 * Counts visits per key inside a fixed time window and persists them in the "visit_manager"
 * preferences as a "millis#count" string. The window starts at the first visit. Later visits
 * inside intervalMillis of that start raise the count, and a visit after the window restarts it at
 * 1. getVisitCount reads the stored count as it is, and clean removes an expired record.
 */
package com.solviren.master.main.ui.finishpage.manager;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.solviren.common.app.KApplication;
import com.solviren.common.filesystem.storage.FileStorage;

public class VisitManager {
	private SharedPreferences visitPrefs;
	private String key;
	private long intervalMillis;

	public VisitManager(String key, long intervalMillis) {
		visitPrefs = FileStorage.getSharedPreferences(KApplication.getAppContext(), "visit_manager");
		this.key = key;
		this.intervalMillis = intervalMillis;

	}

	/**
	 * With intervalMillis 60000: a first visit at 1000 stores "1000#1", a visit at 30000 stores
	 * "1000#2", and a visit at 70000 (69000 > 60000) stores "70000#1". A missing or unparsable
	 * record also starts at 1.
	 */
	public void recordVisit() {
		String recordStr = readRawRecord();
		VisitRecord visitRecord = parseRecord(recordStr);
		long nowMillis = System.currentTimeMillis();
		if (visitRecord == null) {
			visitRecord = new VisitRecord(this, nowMillis, 1);
		} else {
			long lastVisitMillis = visitRecord.getTimeMillis();
			int lastVisitCount = visitRecord.getCount();
			long diffMillis = nowMillis - lastVisitMillis;
			if (diffMillis > intervalMillis) {
				visitRecord = new VisitRecord(this, nowMillis, 1);
			} else {
				visitRecord = new VisitRecord(this, lastVisitMillis,
						++lastVisitCount);
			}
		}
		recordStr = formatRecord(visitRecord);
		visitPrefs.edit().putString(key, recordStr).commit();
	}

	/**
	 * Returns 0 when there is no record or it cannot be parsed. The window is not checked, so an
	 * expired count is still returned until clean or recordVisit replaces it.
	 */
	public int getVisitCount() {
		String recordStr = readRawRecord();
		int count = 0;
		VisitRecord visitRecord = parseRecord(recordStr);
		if (visitRecord != null) {
			count = visitRecord.getCount();
		}
		return count;
	}

	/**
	 * Drops the stored record once its window is over, so the next visit starts a new one.
	 */
	public void clean() {
		VisitRecord visitRecord = parseRecord(readRawRecord());
		if (visitRecord != null && System.currentTimeMillis() - visitRecord.getTimeMillis() > intervalMillis) {
			visitPrefs.edit().remove(key).commit();
		}
	}

	private String readRawRecord() {
		String recordStr = visitPrefs.getString(key, "");
		return recordStr;
	}

	private String formatRecord(VisitRecord visitRecord) {
		return ((Long) visitRecord.getTimeMillis()).toString() + "#"
				+ ((Integer) visitRecord.getCount()).toString();
	}

	/**
	 * Only a non-empty string with exactly two '#'-separated numeric parts yields a record.
	 * Anything else gives null, which callers treat as no record.
	 */
	private VisitRecord parseRecord(String recordStr) {
		VisitRecord visitRecord = null;
		if (!TextUtils.isEmpty(recordStr)) {
			String[] infos = recordStr.split("#");
			if (infos.length == 2) {
				try {
					long millis = Long.parseLong(infos[0]);
					int count = Integer.parseInt(infos[1]);
					visitRecord = new VisitRecord(this, millis, count);
				} catch (Throwable e) {
				}
			}
		}
		return visitRecord;
	}
}
