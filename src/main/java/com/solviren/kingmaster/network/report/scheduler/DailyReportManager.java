/*
 * Kicks off the user info report until one succeeds, and the SUI report when its last success is
 * stale.
 */
package com.solviren.kingmaster.network.report.scheduler;

import com.solviren.common.thread.BackgroundExecutor;
import com.solviren.masterlib.settings.SettingsStore;

public class DailyReportManager
{
    public static void startDailyReports()
    {
        if (SettingsStore.getInstance().getRetryCount() != 268)
        {
            BackgroundExecutor.execute(new UserInfoReportTask());
        }

        long currentTime = System.currentTimeMillis();
        long firstRunTime = SettingsStore.getInstance().getFirstRunTime();
        // 57600000 ms is 16 hours; a stored time 16 hours ahead of now, as after a clock change,
        // also triggers the report.
        if (firstRunTime + 57600000 <= currentTime || currentTime <= firstRunTime - 57600000)
        {
            new SuiReportTask().startThread(true);
        }
    }
}
