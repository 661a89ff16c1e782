/*
 * Records the current time as the last soft-list report time only when the upload succeeded; a
 * failure leaves the previous time.
 */
package com.solviren.kingmaster.network.report.receiver;

import com.solviren.masterlib.settings.SettingsStore;

import lanlalin.module.network.shark.stats.NetworkReportCallback;

final class ReportTimeCallback implements NetworkReportCallback
{
    @Override
    public void onResult(boolean success)
    {
        if (success) SettingsStore.getInstance().setSoftListReportTime(System.currentTimeMillis());
    }
}
