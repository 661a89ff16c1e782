/*
 * Keeps a counter and a last time for each id in TombPrefs, and reports the counters for the six
 * ids in TOMB_IDS as one record. increaseCount reads the current record through getRecord and
 * writes back the count plus one with the current time. report collects all the counts, sends them
 * through ReportSender with id 180170, and clears every stored entry once the upload succeeds.
 */
package com.solviren.kingmaster.toolbox.tomb;

import QQPIM.SUI;

import android.text.TextUtils;

import com.solviren.common.app.KApplication;
import com.solviren.common.filesystem.storage.event.ParamValueEncoder;
import com.solviren.kingmaster.toolbox.tomb.store.TombPrefs;
import com.solviren.masterlib.shark.report.ReportSender;

import java.lang.reflect.Array;
import java.util.ArrayList;

public class TombReporter {
	public static final int[] TOMB_IDS = new int[] { 10000, 10001, 10002, 10003, 10004, 10005 };

	// Stored content is "<count>&&<time>"; a zero count means no record
	public static TombRecord getRecord(int tombId) {
		TombRecord tombRecord;
		String content = TombPrefs.getTombContent(tombId);
		if (!TextUtils.isEmpty(content)) {
			String[] split = content.split("&&");
			// Content that does not split into exactly two parts counts as no record.
			if (split != null && split.length == 2) {
				TombRecord newRecord = new TombRecord(tombId);
				newRecord.setCount(Integer.valueOf(split[0]).intValue());
				if (newRecord.getCount() == 0) {
					return null;
				}
				newRecord.setTimestamp(Long.valueOf(split[1]).longValue());
				tombRecord = newRecord;
				return tombRecord;
			}
		}
		tombRecord = null;
		return tombRecord;
	}

	public static void increaseCount(int tombId) {
		int count;
		TombRecord record = getRecord(tombId);
		if (record == null) {
			count = 0;
		} else {
			count = record.getCount();
		}
		// With stored content "3&&<time>", the new content is "4&&" followed by the current time;
		// a missing record starts at 1.
		TombPrefs.setTombContent(tombId, (count + 1) + "&&" + System.currentTimeMillis());
	}

	private static void clearRecords() {
		for (int tombId : TOMB_IDS) {
			TombPrefs.setTombContent(tombId, "");
		}
	}

	public static void report() {
		boolean found;
		ArrayList arrayList = new ArrayList();
		// Six rows of one column each, one row per entry in TOMB_IDS and in the same order.
		String[][] strArr = (String[][]) Array.newInstance(String.class, new int[] { 6, 1 });
		long currentTimeMillis = System.currentTimeMillis();
		boolean hasRecord = false;
		int i = 0;
		while (i < TOMB_IDS.length) {
			TombRecord record = getRecord(TOMB_IDS[i]);
			if (record == null) {
				strArr[i][0] = "0";
				found = hasRecord;
			} else {
				strArr[i][0] = record.getCount() + "";
				if (TOMB_IDS[i] == 10000) {
					// The report time is id 10000's stored time when that record exists, and
					// otherwise the time at which report started.
					currentTimeMillis = record.timestamp;
					found = true;
				} else {
					found = true;
				}
			}
			if (KApplication.isDebugMode()) {
			}
			i++;
			hasRecord = found;
		}
		// Nothing is sent when all six records are missing or have a zero count.
		if (hasRecord) {
			SUI sui = new SUI();
			sui.id = 180170;
			sui.desc = "1";
			sui.paramvalues = ParamValueEncoder.encode(strArr);
			// Converts milliseconds to seconds since the epoch, cast to int.
			sui.time = (int) (currentTimeMillis / 1000);
			arrayList.add(sui);
			if (ReportSender.getInstance().uploadRecords(arrayList)) {
				clearRecords();
			}
		}
	}
}
