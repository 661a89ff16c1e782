/*
 * Thread body for the scheduled upload: reads an optional Boolean from the first thread argument
 * and passes it to reportAll. Missing arguments, an empty list, or a null or non-Boolean first
 * value all leave false, which updates the last scan time on success.
 */
package com.solviren.kingmaster.network.report.scheduler;

import com.solviren.common.thread.ManagedThread;
import com.solviren.common.thread.ThreadArgs;

import java.util.List;

final class ReportSchedulerTask extends ManagedThread
{
    @Override
    public void run(ThreadArgs taskArgs)
    {
        boolean updateScanTime = false;
        if (taskArgs != null)
        {
            List args = taskArgs.getArgs();
            if (args != null)
            {
                if (args.size() > 0)
                {
                    try
                    {
                        updateScanTime = (Boolean) args.get(0);
                    }
                    catch (Throwable ignored) {}
                }
            }
        }
        ReportScheduler.reportAll(updateScanTime);
    }
}
