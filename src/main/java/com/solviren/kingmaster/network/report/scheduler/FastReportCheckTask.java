/*
 * Runs on the background executor and uploads the single record for actionId only if this is the
 * first fast-report request for that id.
 */
package com.solviren.kingmaster.network.report.scheduler;

final class FastReportCheckTask implements Runnable
{
    final int actionId;

    FastReportCheckTask(int actionId)
    {
        this.actionId = actionId;
    }

    @Override
    public void run()
    {
        // a failed report is not retried here
        if (FastReportManager.shouldFastReport(actionId) && FastReportManager.reportOneData(actionId) != 0) {
        }
    }
}
