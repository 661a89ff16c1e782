/*
 * Compares the state saved by TombMonitor.saveRunningState with the live state to tell whether the
 * system restarted, and records the outcome as a storage event. The saved tag is cleared before
 * parsing, so each tag is handled only once. The zygote and system_server pids and the elapsed
 * realtime are then compared with their saved values and folded into four flag strings. A changed
 * state, or an unchanged one more than four hours after the last upload, is queued in
 * StorageEventBus and uploaded through TombMonitor.uploadPendingEvents.
 */
package com.solviren.kingmaster.toolbox.tomb;

import android.os.SystemClock;
import android.text.TextUtils;

import com.solviren.common.filesystem.storage.event.StorageEvent;
import com.solviren.common.filesystem.storage.event.StorageEventBus;
import com.solviren.common.utils.async.AsyncJob;
import com.solviren.common.utils.system.ProcessUtils;
import com.solviren.kingmaster.toolbox.tomb.store.TombPrefs;

import java.util.List;

final class StateCheckTask implements AsyncJob {
	StateCheckTask() {
	}

	@Override
	public Object doWork(List list) {
		boolean shouldReport;
		String pendingTag = TombPrefs.getPendingTag();
		if (!TextUtils.isEmpty(pendingTag)) {
			TombPrefs.setPendingTag("");
			String[] split = pendingTag.split(";");
			if (split != null && split.length >= 4) {
				long longValue = Long.valueOf(split[0]).longValue();
				int intValue = Integer.valueOf(split[1]).intValue();
				int intValue2 = Integer.valueOf(split[2]).intValue();
				long longValue2 = Long.valueOf(split[3]).longValue();
				int zygotePid = ProcessUtils.getPidByName("zygote");
				int systemServerPid = ProcessUtils.getPidByName("system_server");
				long elapsedRealtime = SystemClock.elapsedRealtime();
				// Flags: zygote changed, system_server changed, elapsed time went back, overall result
				String[] strArr = new String[]{"0", "0", "0", "0"};
				if (intValue != zygotePid) {
					strArr[0] = "1";
				}
				// A non-positive pid on either side replaces the change flag with -1, so an
				// unknown pid never yields 1.
				if (intValue <= 0 || zygotePid <= 0) {
					strArr[0] = "-1";
				}
				if (intValue2 != systemServerPid) {
					strArr[1] = "1";
				}
				if (intValue2 <= 0 || systemServerPid <= 0) {
					strArr[1] = "-1";
				}
				// Elapsed realtime counts from boot, so a saved value larger than the current one
				// means the device rebooted in between.
				if (longValue2 > elapsedRealtime) {
					strArr[2] = "1";
				}
				if (TextUtils.equals(strArr[0], "1") || TextUtils.equals(strArr[1], "1")) {
					strArr[3] = "1";
				}
				// The reboot flag takes precedence: the result becomes 2 even when a pid change
				// has already set it to 1.
				if (TextUtils.equals(strArr[2], "1")) {
					strArr[3] = "2";
				}
				if (TextUtils.equals(strArr[3], "0")) {
					// 14,400,000 ms is four hours; only unchanged states are limited in this way.
					shouldReport = longValue - TombPrefs.getLastUploadTime() > 14400000;
					if (shouldReport) {
						TombPrefs.setLastUploadTime(longValue);
					}
				} else {
					shouldReport = true;
				}
				if (shouldReport) {
					StorageEvent storageEvent = new StorageEvent(180195, longValue, strArr);
					StorageEventBus.getInstance().addEvent(storageEvent);
					boolean exists = false;
					// After the event is added, the loop looks for an event with the same key
					// under 180195 and adds it again only if none is found.
					for (StorageEvent storageEvent2 : (List<StorageEvent>) StorageEventBus.getInstance().getEvents(180195)) {
						shouldReport = storageEvent2.key == storageEvent.key ? true : exists;
						exists = shouldReport;
					}
					if (!exists) {
						StorageEventBus.getInstance().addEvent(storageEvent);
					}
					TombMonitor.uploadPendingEvents();
				}
			}
		}
		return null;
	}
}
