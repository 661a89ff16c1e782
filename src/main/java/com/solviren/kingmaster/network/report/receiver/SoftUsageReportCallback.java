/*
 * Callback for a soft-usage upload, holding the task it was created for so that task's emid is
 * reachable when the result arrives.
 */
package com.solviren.kingmaster.network.report.receiver;

import lanlalin.module.network.shark.stats.NetworkReportCallback;

class SoftUsageReportCallback implements NetworkReportCallback
{
    final SoftUsageReportTask task;

    SoftUsageReportCallback(SoftUsageReportTask task) {
        this.task = task;
    }

    @Override
    public void onResult(boolean success)
    {
        int emid = task.emid;
    }
}
