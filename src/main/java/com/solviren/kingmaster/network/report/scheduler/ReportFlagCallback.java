/*
 * Marks the user info report as done: a successful upload stores 268 as the retry count, which
 * stops DailyReportManager from running it again.
 */
package com.solviren.kingmaster.network.report.scheduler;

import com.solviren.masterlib.settings.SettingsStore;

import lanlalin.module.network.shark.stats.NetworkReportCallback;

class ReportFlagCallback implements NetworkReportCallback
{
    final UserInfoReportTask task;

    ReportFlagCallback(UserInfoReportTask userInfoReportTask)
    {
        task = userInfoReportTask;
    }

    @Override
    public void onResult(boolean success)
    {
        if (success) SettingsStore.getInstance().setRetryCount(268);
    }
}
