/*
 * Keeps the system-state snapshot used for restart detection and uploads queued restart events.
 * saveRunningState stores a tag in TombPrefs, checkLastState runs StateCheckTask asynchronously to
 * compare that tag with the live state, and uploadPendingEvents sends events of type 180195
 * through ReportSender. scheduleCheck posts checkTask after 15 seconds, and saveRunningState
 * cancels it.
 */
package com.solviren.kingmaster.toolbox.tomb;

import android.os.SystemClock;

import com.solviren.common.filesystem.storage.event.StorageEventBus;
import com.solviren.common.thread.BackgroundRunner;
import com.solviren.common.utils.async.AsyncJobRunner;
import com.solviren.common.utils.system.ProcessUtils;
import com.solviren.kingmaster.toolbox.tomb.store.TombPrefs;
import com.solviren.masterlib.shark.report.ReportSender;

import java.util.ArrayList;
import java.util.List;

public class TombMonitor {
	/**
	 * A single shared runnable, so the cancel calls in scheduleCheck and saveRunningState act on
	 * whatever was posted earlier.
	 */
	private static Runnable checkTask = new TombCheckRunnable();

	// Saves "<time>;<zygote pid>;<system_server pid>;<elapsed realtime>"
	public static void saveRunningState() {
		int zygotePid;
		int systemServerPid;
		try {
			BackgroundRunner.cancel(checkTask);
			long currentTimeMillis = System.currentTimeMillis();
			zygotePid = ProcessUtils.getPidByName("zygote");
			systemServerPid = ProcessUtils.getPidByName("system_server");
			TombPrefs.setPendingTag(currentTimeMillis + ";" + zygotePid + ";" + systemServerPid + ";" + SystemClock.elapsedRealtime());
		} catch (Throwable th) {
		}
	}

	public static void scheduleCheck() {
		BackgroundRunner.cancel(checkTask);
		BackgroundRunner.postDelayed(checkTask, 15000);
	}

	public static void clearRunningState() {
		TombPrefs.setPendingTag("");
	}

	public static synchronized void checkLastState() {
		try {
			runStateCheck();
		} catch (Throwable th) {
		}
	}

	private static void runStateCheck() {
		AsyncJobRunner.run(new StateCheckTask());
	}

	public static synchronized void uploadPendingEvents() {
		try {
			ArrayList arrayList = new ArrayList();
			List events = StorageEventBus.getInstance().getPendingEvents(180195);
			if (!(events == null || events.isEmpty())) {
				arrayList.addAll(events);
			}
			// Events are cleared only when the upload reports success, so events from a failed
			// upload stay pending for the next call.
			if (!arrayList.isEmpty() && ReportSender.getInstance().uploadRecords(arrayList)) {
				StorageEventBus.getInstance().clearEvents(180195);
			}
		} catch (Throwable th) {
		}
	}
}
