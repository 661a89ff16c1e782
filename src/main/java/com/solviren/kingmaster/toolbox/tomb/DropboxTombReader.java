/*
 * Lists /data/system/dropbox through a root shell and turns each line into a TombRecord, then
 * picks the records that fall near a reference time. listEntries runs the ls command only when
 * root is granted and returns an empty list otherwise. findRecentRecords builds on that list and
 * filters it by file extension, distance in time, the last reported time in TombPrefs, and process
 * name.
 */
package com.solviren.kingmaster.toolbox.tomb;

import android.text.TextUtils;

import com.solviren.common.utils.system.RootCommandExecutor;
import com.solviren.common.utils.system.VTCmdResult;
import com.solviren.kingmaster.toolbox.tomb.store.TombRecord;
import com.solviren.kingmaster.toolbox.tomb.store.TombPrefs;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DropboxTombReader {
	public static List listEntries() {
		ArrayList arrayList = new ArrayList();
		RootCommandExecutor executor = RootCommandExecutor.getInstance();
		if (executor.requestRoot(true)) {
			VTCmdResult result = executor.execute("ls /data/system/dropbox");
			if (result.isSuccess() && !TextUtils.isEmpty(result.stdout)) {
				String[] split = result.stdout.split("\n");
				if (split != null) {
					for (String str : split) {
						if (!TextUtils.isEmpty(str)) {
							// Lines that TombRecord.parse rejects come back null and are skipped.
							TombRecord parse = TombRecord.parse(str);
							if (parse != null) {
								arrayList.add(parse);
							}
						}
					}
				}
			}
		}
		return arrayList;
	}

	// Without a given time, the latest SYSTEM_RESTART entry is used as the reference time
	public static List findRecentRecords(long time, String... strArr) {
		List entries = listEntries();
		ArrayList arrayList = new ArrayList();
		// With time 0 the loop keeps the largest SYSTEM_RESTART timestamp; if no such entry
		// exists, time stays 0 and the method returns an empty list.
		if (time == 0) {
			for (TombRecord entry : (List<TombRecord>) entries) {
				if (!TextUtils.isEmpty(entry.processName) && entry.processName.equalsIgnoreCase("SYSTEM_RESTART") && entry.timestamp > time) {
					time = entry.timestamp;
				}
			}
		}
		if (time != 0) {
			long lastReportTime = TombPrefs.getLastReportTime();
			Iterator it = entries.iterator();
			while (it.hasNext()) {
				TombRecord entry = (TombRecord) it.next();
				if (entry.fullName.endsWith(".txt") || entry.fullName.endsWith(".gz")) {
					// Keeps entries within three minutes on either side of the reference time.
					// With time 1,000,000, an entry at 1,150,000 passes (150,000 < 180,000), but
					// one at 1,200,000 does not.
					if (Math.abs(entry.timestamp - time) < 180000 && entry.timestamp > lastReportTime) {
						if (entry.processName.equalsIgnoreCase("SYSTEM_RESTART")) {
							arrayList.add(entry);
						}
						// SYSTEM_RESTART entries are added whatever strArr holds. Any other entry
						// needs a case-insensitive match with one of its names, and the break
						// stops at the first match.
						if (strArr != null) {
							int length = strArr.length;
							int i = 0;
							while (true) {
								if (i >= length) {
									break;
								}
								String name = strArr[i];
								if (entry.processName.equalsIgnoreCase(name)) {
									arrayList.add(entry);
									break;
								}
								i++;
							}
						}
					}
				}
			}
		}
		return arrayList;
	}
}
