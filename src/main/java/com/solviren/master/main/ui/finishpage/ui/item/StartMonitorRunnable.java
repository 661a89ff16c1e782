/*
 * Runnable posted by AccessTask.run that starts its item's monitor, creating the monitor on first
 * use.
 */
package com.solviren.master.main.ui.finishpage.ui.item;

class StartMonitorRunnable implements Runnable {
    final AccessTask accessTask;

    StartMonitorRunnable(AccessTask accessTask) {
        this.accessTask = accessTask;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.accessTask.item.startMonitor();
    }
}
