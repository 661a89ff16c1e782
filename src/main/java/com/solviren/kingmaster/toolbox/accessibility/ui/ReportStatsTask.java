/*
 * Sends the two success reports for the accessibility wizard, choosing event ids by
 * PackageFlags.isMainPackage. AccessWizardPage starts it while handling message 4.
 */
package com.solviren.kingmaster.toolbox.accessibility.ui;

import com.solviren.common.thread.ManagedThread;
import com.solviren.common.thread.ThreadArgs;
import com.solviren.kingmaster.network.report.scheduler.FastReportManager;
import com.solviren.master.config.PackageFlags;

class ReportStatsTask extends ManagedThread
{
    final AccessWizardPage owner;

    ReportStatsTask(AccessWizardPage page)
    {
        owner = page;
    }

    /**
     * Overrides the ThreadArgs form of run, unlike the page's other worker threads.
     */
    @Override
    public void run(ThreadArgs t)
    {
        FastReportManager.reportAccessStats(PackageFlags.isMainPackage ? 180354 : 382025);
        FastReportManager.reportInBackground(PackageFlags.isMainPackage ? 180355 : 382026);
    }
}
