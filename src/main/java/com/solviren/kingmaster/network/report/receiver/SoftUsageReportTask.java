/*
 * Carries a soft-usage list and emid from an intent onto a background thread, where it submits the
 * list and passes itself to the callback so the callback can read emid.
 */
package com.solviren.kingmaster.network.report.receiver;

import java.util.List;

import lanlalin.module.network.shark.stats.StatsSubmitManager;

final class SoftUsageReportTask implements Runnable
{
    final List softUsageList;
    final int emid;

    SoftUsageReportTask(List list, int emid)
    {
        softUsageList = list;
        this.emid = emid;
    }

    @Override
    public void run()
    {
        StatsSubmitManager.getInstance().submitSoftUsage(softUsageList, new SoftUsageReportCallback(this));
    }
}
