/*
 * Uploads a single SUI record with id 382064, description 1 and the current time in seconds. Only
 * a successful upload stores the current time as the first run time, which DailyReportManager
 * checks to start this task again after 16 hours.
 */
package com.solviren.kingmaster.network.report.scheduler;

import QQPIM.SUI;

import com.solviren.common.app.KApplication;
import com.solviren.common.thread.ManagedThread;
import com.solviren.masterlib.settings.SettingsStore;
import com.solviren.masterlib.shark.report.ReportSender;

import java.util.ArrayList;
import java.util.List;

final class SuiReportTask extends ManagedThread
{
    @Override
    public void run()
    {
        KApplication.getAppContext();
        List list = new ArrayList();
        SUI sui = new SUI();
        sui.id = 382064;
        sui.desc = "1";
        sui.time = (int) (System.currentTimeMillis() / 1000);
        list.add(sui);
        if (ReportSender.getInstance().uploadRecords(list)) SettingsStore.getInstance().setFirstRunTime(System.currentTimeMillis());
    }
}
