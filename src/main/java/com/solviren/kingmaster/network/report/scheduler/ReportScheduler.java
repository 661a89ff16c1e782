/*
 * Runs the batched statistics upload at most once per 16-hour window: checkReportSchedule compares
 * the stored last scan time with now and starts ReportSchedulerTask, which calls reportAll.
 * reportAll starts the statistics service, gathers saved action records and items from several
 * reporters into one list, uploads it, and on success clears the sources it read.
 */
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
    /**
     * A single thread object shared by every scheduled run.
     */
    private static ManagedThread scheduler = new ReportSchedulerTask();

    public static void checkReportSchedule()
    {
        long currentTime = System.currentTimeMillis();
        long lastTime = SettingsStore.getInstance().getLastScanTime();
        if (lastTime == 0)
        {
            // First run: the time is backdated 14 hours (50400000 ms), so the first upload falls
            // due 2 hours later rather than at once.
            lastTime = currentTime - 50400000;
            SettingsStore.getInstance().setLastScanTime(lastTime);
        }
        if (lastTime + 57600000 <= currentTime || currentTime <= lastTime - 57600000)
        {
            List list = new ArrayList();
            // Passes false, so reportAll updates the last scan time after a successful upload.
            list.add(false);
            scheduler.startThread(list, true);
        }
    }

    static void reportAll(boolean updateScanTime)
    {
        System.currentTimeMillis();
        // While the statistics service runs, StaticsManager sends its waiting features through it.
        KApplication.getAppContext().startService(new Intent(KApplication.getAppContext(), StaticsReporter.class));
        // Must run before getSavedActionData so that action 180176, saved when the feature setting
        // is on, goes into this upload.
        reportStaticsIfEnabled();
        List suiList = StatsReporter.getSavedActionData();
        // Counts how many source groups were read before any throw; e.g. a throw from
        // NotifyReporter leaves 1, so only ProcessWallReporter items are cleared later.
        int collected = 0;
        try
        {
            // A throw in flushPending or FuncServiceReporter.prepare leaves the count at 0, and
            // only the saved action data are uploaded.
            StaticsManager.getInstance().flushPending();
            FuncServiceReporter.prepare();
            suiList.addAll(ProcessWallReporter.getInstance().getReportItems());
            collected = 1;
            suiList.addAll(NotifyReporter.collectAllReports());
            collected = 2;
            suiList.addAll(RootReportManager.getInstance().getRootReportItems());
            suiList.addAll(RootReportManager.getInstance().getApplyRootItems());
            suiList.addAll(RootReportManager.getInstance().getApplyRootByOtherItems());
            suiList.addAll(RootReportManager.getInstance().getBackupRootItems());
            collected = 3;
            suiList.addAll(FileStorage.getInstance().getReportItems());
            collected = 4;
            suiList.addAll(NotifyReportHelper.getReportList());
            collected = 5;
        }
        catch (Throwable th) {}

        // Sources are cleared only after a successful upload, and only those whose items were
        // collected; the others keep their items for the next run.
        if (ReportSender.getInstance().uploadRecords(suiList))
        {
            if (!updateScanTime)
            {
                SettingsStore.getInstance().setLastScanTime(System.currentTimeMillis());
            }
            // Saved action data were read before the try, so they are cleared on every successful
            // upload.
            StatsReporter.clearSavedActionData();
            if (collected >= 3)
            {
                RootReportManager.getInstance().clearAll();
            }
            if (collected >= 1)
            {
                ProcessWallReporter.getInstance().clearReportItems();
            }
            if (collected >= 2)
            {
                NotifyReporter.clearAllRecords();
            }
            if (collected >= 4)
            {
                FileStorage.getInstance().clearReportItems();
            }
            if (collected >= 5)
            {
                NotifyReportHelper.flushReports();
            }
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
