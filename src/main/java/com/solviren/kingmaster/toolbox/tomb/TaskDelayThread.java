/*
 * Waits ten seconds, then calls TombReporter.report when monitoring is disabled in TombPrefs and
 * content is stored for tomb id 10000; any Throwable is discarded.
 */
package com.solviren.kingmaster.toolbox.tomb;

import android.text.TextUtils;

import com.solviren.common.thread.ManagedThread;
import com.solviren.kingmaster.toolbox.tomb.store.TombPrefs;

final class TaskDelayThread extends ManagedThread {
	TaskDelayThread() {
	}

	@Override
	public void run() {
		try {
			Thread.sleep(10000);
			if (!TombPrefs.isMonitorEnabled() && !TextUtils.isEmpty(TombPrefs.getTombContent(10000))) {
				TombReporter.report();
			}
		} catch (Throwable th) {
		}
	}
}
