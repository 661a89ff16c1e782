/*
 * Uploads one record for the action at once and, when reportOneData returns anything but 0, saves
 * the action with StatsReporter so the batch upload still carries it.
 */
package com.solviren.kingmaster.network.report.scheduler;

import com.solviren.common.utils.pm.Logger;
import com.solviren.masterlib.network.statics.StatsReporter;

final class FastReportRetryTask implements Runnable
{
    final int actionId;

    FastReportRetryTask(int actionId)
    {
        this.actionId = actionId;
    }

    @Override
    public void run()
    {
        if (FastReportManager.reportOneData(actionId) != 0) {
            Logger.log("FastReportManager", "report error, deal saveActionData");
            StatsReporter.saveActionData(actionId);
        }
    }
}
