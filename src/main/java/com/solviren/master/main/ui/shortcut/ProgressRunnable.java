/*
 * Shows kill progress for the scanned app count and, unless state is already 2, starts the 500 ms
 * countdown; it then reports a code chosen by enterAction.
 */
package com.solviren.master.main.ui.shortcut;

class ProgressRunnable implements Runnable {
	ProgressRunnable(LoadAppsCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		callback.activity.pageView.showKillProgress(callback.count);
		if (callback.activity.state != 2) {
			callback.activity.scheduleProgress(callback.count);
		}
        if (callback.activity.enterAction == 1) {
            callback.activity.reportAction(382212);
        } else if (callback.activity.enterAction == 2) {
            callback.activity.reportAction(382200);
        }
	}

	private final LoadAppsCallback callback;
}
