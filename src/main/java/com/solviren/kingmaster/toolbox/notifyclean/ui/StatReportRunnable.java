/*
 * Reports one fixed statistics event through StatsReporter each time it runs.
 */
package com.solviren.kingmaster.toolbox.notifyclean.ui;

import com.solviren.masterlib.network.statics.StatsReporter;

class StatReportRunnable implements Runnable {
    final NotifyCleanFloatingActivity activity;

    StatReportRunnable(NotifyCleanFloatingActivity notifyCleanFloatingActivity) {
        this.activity = notifyCleanFloatingActivity;
    }

    @Override
    public void run() {
        StatsReporter.report(180179);
    }
}
