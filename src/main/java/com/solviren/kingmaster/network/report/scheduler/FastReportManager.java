/*
 * Sends an action id as one immediate record the first time it is seen and otherwise saves it for
 * the batch upload. shouldFastReport keeps a per-id flag in the setting_fast_report preferences,
 * and reportOneData builds and uploads a one-record list, returning 0 or -6000. The retry tasks
 * fall back to saving the action when that upload fails.
 */
package com.solviren.kingmaster.network.report.scheduler;

import QQPIM.SUI;

import android.content.SharedPreferences;

import com.solviren.common.app.KApplication;
import com.solviren.common.filesystem.storage.FileStorage;
import com.solviren.common.thread.BackgroundExecutor;
import com.solviren.common.utils.pm.Logger;
import com.solviren.kingmaster.toolbox.accessibility.stats.AccessStatsManager;
import com.solviren.masterlib.network.statics.StatsReporter;
import com.solviren.masterlib.shark.report.ReportSender;

import java.util.ArrayList;
import java.util.List;

public class FastReportManager
{
    /**
     * Opened on the first shouldFastReport call and reused afterwards.
     */
    private static SharedPreferences prefs;

    public static void reportActionData(int actionId)
    {
        // The flag is cleared before the upload runs, so a failed fast upload falls back to the
        // saved path inside FastReportRetryTask rather than being tried fast again.
        if (shouldFastReport(actionId))
        {
            BackgroundExecutor.execute(new FastReportRetryTask(actionId));
        }
        else
        {
            Logger.log("FastReportManager", "saveActionData");
            StatsReporter.saveActionData(actionId);
        }
    }

    public static void reportAccessStats(int actionId)
    {
        if (shouldFastReport(actionId))
        {
            BackgroundExecutor.execute(new OpenAccessStatsRetryTask(actionId));
        }
        else
        {
            Logger.log("FastReportManager", "openAccessStats");
            AccessStatsManager.getInstance().saveOpenAccessStats(actionId);
        }
    }

    public static void reportInBackground(int actionId)
    {
        BackgroundExecutor.execute(new FastReportCheckTask(actionId));
    }

    // Only the first call for an id returns true; the flag is cleared afterwards.
    static boolean shouldFastReport(int actionId)
    {
        Logger.log("FastReportManager", "shouldFastReport");
        if (prefs == null)
        {
            prefs = FileStorage.getSharedPreferences(KApplication.getAppContext(), "setting_fast_report");
        }
        String key = String.valueOf(actionId);
        // Missing keys default to true, so every id starts eligible; e.g. id 5 returns true once,
        // then false on every later call.
        boolean report = prefs.getBoolean(key, true);
        Logger.log("FastReportManager", "report = " + report);
        if (report)
        {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean(key, false);
            editor.commit();
        }
        return report;
    }

    static int reportOneData(int actionId)
    {
        int result;
        Logger.log("FastReportManager", "reportOneStringData");
        List sUIList = new ArrayList();
        SUI sui = new SUI();
        sui.id = actionId;
        sui.desc = "1";
        // Time is in seconds since the epoch, truncated to int.
        sui.time = (int) (System.currentTimeMillis() / 1000);
        sUIList.add(sui);
        Logger.log("FastReportManager", "suis.size = " + sUIList.size());
        if (ReportSender.getInstance().uploadRecords(sUIList))
        {
            result = 0;
        }
        else
        {
            result = -6000;
        }
        Logger.log("FastReportManager", "result = " + result);
        return result;
    }
}
