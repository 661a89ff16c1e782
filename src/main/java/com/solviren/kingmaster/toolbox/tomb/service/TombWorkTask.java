/*
 * Runs as a background task that turns recent dropbox crash records into stored exceptions and
 * triggers a report. Each process name contributes at most one exception that needs its stack
 * reported. The list is saved through TombFiles, the report time is recorded, and a broadcast goes
 * out when anything was found.
 */
package com.solviren.kingmaster.toolbox.tomb.service;

import android.content.Intent;
import android.os.Bundle;

import com.solviren.common.framework.task.BaseTask;
import com.solviren.kingmaster.toolbox.tomb.DropboxTombReader;
import com.solviren.kingmaster.toolbox.tomb.TombReporter;
import com.solviren.kingmaster.toolbox.tomb.crash.TombFiles;
import com.solviren.kingmaster.toolbox.tomb.exception.BaseException;
import com.solviren.kingmaster.toolbox.tomb.exception.TombExpPackFactory;
import com.solviren.kingmaster.toolbox.tomb.store.TombPrefs;
import com.solviren.kingmaster.toolbox.tomb.store.TombRecord;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TombWorkTask extends BaseTask
{
    public static boolean tombsFound = false;
    public static boolean reportSent = false;

    @Override
    protected String getTaskName()
    {
        return "TombWorkTask";
    }

    @Override
    protected Bundle handleTask(Bundle bundle)
    {
        try
        {
            reportTombs();
        }
        catch (Throwable e)
        {

        }
        // This runs even when reportTombs throws, so the monitor flag is cleared after every run.
        TombPrefs.setMonitorEnabled(false);
        return super.handleTask(bundle);
    }

    // Collects one reportable exception per crashed process and stores them for reporting.
    private void reportTombs()
    {
        TombWorkTask.tombsFound = false;
        TombWorkTask.reportSent = false;
        Map<String, Boolean> processMap = new HashMap();

        // A start time of 0 asks for every available record with these two tags.
        List<TombRecord> records = DropboxTombReader.findRecentRecords(0L, "system_server_crash", "SYSTEM_TOMBSTONE");
        List<BaseException> sysnativeTombExceptions = new ArrayList<BaseException>();
        for (TombRecord record : records)
        {
            BaseException baseException = TombExpPackFactory.packException(record);
            // Only the first reportable record per process name is kept, so the order of the
            // returned records decides which one survives.
            if ((baseException != null) && (baseException.needReportStack()) && (!processMap.containsKey(record.processName)))
            {
                processMap.put(record.processName, true);
                sysnativeTombExceptions.add(baseException);
            }
        }
        // An empty list still replaces whatever tombs were stored before.
        TombFiles.saveTombs(sysnativeTombExceptions);
        TombPrefs.setLastReportTime(System.currentTimeMillis());
        TombReporter.report();
        // The broadcast is sent only when at least one exception was kept.
        if ((!(sysnativeTombExceptions.size() <= 0))) {
            Intent tombTaskDoneIntent = new Intent();
            tombTaskDoneIntent.setAction("com.solviren.master.action.ACTION_TOME_TASK_DONE");
            getContext().sendBroadcast(tombTaskDoneIntent);
        }
    }

    @Override
    protected Object onExecute(Object param)
    {
        return handleTask((Bundle)param);
    }
}
