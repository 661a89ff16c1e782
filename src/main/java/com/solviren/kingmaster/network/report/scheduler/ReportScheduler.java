package com.solviren.kingmaster.network.report.scheduler;

import android.content.Intent;

import com.solviren.common.app.KApplication;
import com.solviren.common.filesystem.storage.FileStorage;
import com.solviren.common.network.statics.StaticsManager;
import com.solviren.common.thread.ManagedThread;
import com.solviren.kingmaster.network.statistic.root.RootReportManager;
import com.solviren.kingmaster.toolbox.processwall.report.ProcessWallReporter;
import com.solviren.master.funcservice.report.FuncServiceReporter;
import com.solviren.masterlib.network.statics.StatsReporter;
import com.solviren.masterlib.notifyclean.util.NotifyReporter;
import com.solviren.masterlib.notifycenter.report.NotifyReportHelper;
import com.solviren.masterlib.settings.SettingsStore;
import com.solviren.masterlib.shark.report.ReportSender;

import java.util.ArrayList;
import java.util.List;

public class ReportScheduler
{
    private static ManagedThread scheduler = new ReportSchedulerTask();

    public static void checkReportSchedule()
    {
        long currentTime = System.currentTimeMillis();
        long lastTime = SettingsStore.getInstance().getLastScanTime();
        // With no stored time, it is set to 14 hours ago. Example: 57600000 - 50400000 = 7200000
        // ms, so the first report fires 2 hours later.
        if (lastTime == 0)
        {
            lastTime = currentTime - 50400000;
            SettingsStore.getInstance().setLastScanTime(lastTime);
        }
        // 57600000 ms is 16 hours. The second test catches a clock set back by 16 hours or more.
        if (lastTime + 57600000 <= currentTime || currentTime <= lastTime - 57600000)
        {
            List list = new ArrayList();
            // Passing false makes reportAll store a new scan time after a successful upload.
            list.add(false);
            scheduler.startThread(list, true);
        }
    }

    static void reportAll(boolean updateScanTime)
    {
        System.currentTimeMillis();
        // While the statistics service runs, StaticsManager sends its waiting features through it.
        KApplication.getAppContext().startService(new Intent(KApplication.getAppContext(), StaticsReporter.class));
        // This must run before getSavedActionData so that its saved action is part of this batch.
        reportStaticsIfEnabled();
        List suiList = StatsReporter.getSavedActionData();
        // A throwable from any collector stops further collection, but the items gathered so far
        // are still uploaded.
        try
        {
            StaticsManager.getInstance().flushPending();
            FuncServiceReporter.prepare();
            suiList.addAll(ProcessWallReporter.getInstance().getReportItems());
            suiList.addAll(NotifyReporter.collectAllReports());
            suiList.addAll(RootReportManager.getInstance().getRootReportItems());
            suiList.addAll(RootReportManager.getInstance().getApplyRootItems());
            suiList.addAll(RootReportManager.getInstance().getApplyRootByOtherItems());
            suiList.addAll(RootReportManager.getInstance().getBackupRootItems());
            suiList.addAll(FileStorage.getInstance().getReportItems());
            suiList.addAll(NotifyReportHelper.getReportList());
        }
        catch (Throwable th) {}

        // Sources are cleared only after a successful upload; on failure their items stay stored
        // for the next run.
        if (ReportSender.getInstance().uploadRecords(suiList))
        {
            // The scan time is stored only when the flag is false; a true flag leaves it
            // unchanged.
            if (!updateScanTime)
            {
                SettingsStore.getInstance().setLastScanTime(System.currentTimeMillis());
            }
            StatsReporter.clearSavedActionData();
            RootReportManager.getInstance().clearAll();
            ProcessWallReporter.getInstance().clearReportItems();
            NotifyReporter.clearAllRecords();
            FileStorage.getInstance().clearReportItems();
            NotifyReportHelper.flushReports();
        }
    }

    private static void reportStaticsIfEnabled()
    {
        if (SettingsStore.getInstance().isFeatureEnabled())
        {
            StatsReporter.saveActionData(180176);
        }
    }
}
