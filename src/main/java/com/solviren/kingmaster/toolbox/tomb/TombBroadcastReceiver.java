/*
 * Responds to shutdown, boot-completed and task-done broadcasts by updating the stored scan time
 * and tomb counters and by starting threads.
 */
package com.solviren.kingmaster.toolbox.tomb;

import android.content.Context;
import android.content.Intent;

import com.solviren.common.framework.broadcast.BaseBroadcastReceiver;
import com.solviren.kingmaster.toolbox.tomb.store.TombPrefs;

public class TombBroadcastReceiver extends BaseBroadcastReceiver {
	@Override
	public void handleReceive(Context context, Intent intent) {
		if (intent.getAction().equals("android.intent.action.ACTION_SHUTDOWN")) {
			// Clearing the scan time on shutdown means the next BOOT_COMPLETED only stores the
			// current time and skips the counter increase.
			TombPrefs.setLastScanTime(0);
			TombMonitor.clearRunningState();
		} else if (intent.getAction().equals("android.intent.action.BOOT_COMPLETED")) {
			if (TombPrefs.getLastScanTime() == 0) {
				TombPrefs.setLastScanTime(System.currentTimeMillis());
				return;
			}
			// Reached only when the scan time is non-zero, so the count for id 10000 goes up by
			// one.
			TombReporter.increaseCount(10000);
			TombPrefs.setMonitorEnabled(true);
			TombThreads.startBootTask();
		} else if (intent.getAction().equals("com.solviren.master.action.ACTION_TOME_TASK_DONE")) {
			TombThreads.startExceptionReport();
		}
	}
}
