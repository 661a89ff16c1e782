/*
 * Waits ten seconds after starting, then launches TombWorkTask through AppContextHolder,
 * discarding any Throwable from either step.
 */
package com.solviren.kingmaster.toolbox.tomb;

import com.solviren.common.framework.app.AppContextHolder;
import com.solviren.common.thread.ManagedThread;
import com.solviren.kingmaster.toolbox.tomb.service.TombWorkTask;

final class BootDelayThread extends ManagedThread {
	BootDelayThread() {
	}

	@Override
	public void run() {
		try {
			Thread.sleep(10000);
			AppContextHolder.launch(TombWorkTask.class);
		} catch (Throwable th) {
		}
	}
}
