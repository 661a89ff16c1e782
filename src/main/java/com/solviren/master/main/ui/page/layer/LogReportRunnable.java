/*
 * Sends one ProcWallLogger report with code 3 and no extra data; startRootFlow runs it on a new
 * thread.
 */
package com.solviren.master.main.ui.page.layer;

import com.solviren.kingmaster.toolbox.processwall.log.ProcWallLogger;

class LogReportRunnable implements Runnable {

    final StartGuideLayer layer;

    LogReportRunnable(StartGuideLayer layer) {
        this.layer = layer;
    }

    @Override
    public void run() {
        ProcWallLogger.report(3, null);
    }
}
