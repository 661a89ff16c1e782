/*
 * Runnable that GuideManager.scheduleMonitor posts with a delay; when it runs, it starts the
 * background monitor task.
 */
package com.solviren.master.main.ui.floatwindow;

class GuideMonitorStarter implements Runnable {
    final GuideManager manager;

    GuideMonitorStarter(GuideManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        this.manager.startMonitor();
    }
}
