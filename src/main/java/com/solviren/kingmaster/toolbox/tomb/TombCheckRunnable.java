package com.solviren.kingmaster.toolbox.tomb;

/** The delayed check that TombMonitor.scheduleCheck queues. */
final class TombCheckRunnable implements Runnable {
	@Override
	public void run() {
		TombMonitor.checkLastState();
	}
}
