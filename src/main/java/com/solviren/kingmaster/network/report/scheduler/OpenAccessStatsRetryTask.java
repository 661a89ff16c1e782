/*
 * Uploads one record for the action immediately; on a non-zero result it stores the action through
 * AccessStatsManager as an open-access stat instead.
 */
package com.solviren.kingmaster.network.report.scheduler;

import com.solviren.common.utils.pm.Logger;
import com.solviren.kingmaster.toolbox.accessibility.stats.AccessStatsManager;

final class OpenAccessStatsRetryTask implements Runnable
{
    final int actionId;

    OpenAccessStatsRetryTask(int actionId)
    {
        this.actionId = actionId;
    }

    @Override
    public void run()
    {
        if (FastReportManager.reportOneData(actionId) != 0) {
            Logger.log("FastReportManager", "report error, deal openAccessStats");
            AccessStatsManager.getInstance().saveOpenAccessStats(actionId);
        }
    }
}
