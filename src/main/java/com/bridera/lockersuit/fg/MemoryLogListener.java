package com.bridera.lockersuit.fg;

import com.bridera.lockercommon.util.LockerLog;
import com.bridera.performance.PerformanceMonitor;

/**
 * Logs the foreground process's memory use on each sample.
 */
class MemoryLogListener implements PerformanceMonitor.Listener {
	final LockerForegroundService service;

	MemoryLogListener(LockerForegroundService service) {
		this.service = service;
	}

	@Override
	public void onSample(long usedMemoryKb, int threadCount) {
		LockerLog.debug("LockerForegroundService", "memory used: " + usedMemoryKb + " kB");
	}
}
