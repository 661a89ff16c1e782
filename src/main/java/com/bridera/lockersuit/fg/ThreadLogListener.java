package com.bridera.lockersuit.fg;

import com.bridera.lockercommon.util.LockerLog;
import com.bridera.performance.PerformanceMonitor;

/**
 * Logs the foreground process's thread count on each sample.
 */
class ThreadLogListener implements PerformanceMonitor.Listener {
	final LockerForegroundService service;

	ThreadLogListener(LockerForegroundService service) {
		this.service = service;
	}

	@Override
	public void onSample(long usedMemoryKb, int threadCount) {
		LockerLog.debug("LockerForegroundService", "threads: " + threadCount);
	}
}
