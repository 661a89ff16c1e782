/*
 * Records statistics events and starts periodic upload. Each report call queues a ReportRunnable
 * on BackgroundExecutor that stores the event. Then, if more than four hours have passed since the
 * last request time and the shared CleanupTask is not running, it starts that task to upload the
 * stored records.
 */
package com.solviren.masterlib.notifycenter.notifydex.report;

import com.solviren.common.thread.ManagedThread;
import com.solviren.common.thread.BackgroundExecutor;
import com.solviren.masterlib.notifycenter.notifydex.settings.NotifyPrefs;

public final class NotifyStatReporter {
    private static final Long REPORT_INTERVAL_MS = 14400000L; // 240*60*1000
    /**
     * One task object is shared by all report calls, so isRunning guards against starting a second
     * upload while one is in progress.
     */
    private static ManagedThread task = new CleanupTask();

    /**
     * 上报统计情况
     */
    public static void report(final String category, final int id,
                              final int result, final String userData) {

        final String rowKey = NotifyPrefs.getInstance().getCloudDataFileName();
        // The key holds file name, category, id and result; the full record adds a count of 1 and
        // userData. For example, report("T", 10, 0, null) stores the key {name, "T", "10", "0"}
        // and data ending in "1", null.
        final String[] _key = {
                rowKey,
                category,
                Integer.toString(id),
                Integer.toString(result)
        };
        final String[] reportData = {
                rowKey,
                category,
                Integer.toString(id),
                Integer.toString(result),
                Integer.toString(1),
                userData
        };
        BackgroundExecutor.execute(new ReportRunnable(_key, reportData));
        if (System.currentTimeMillis() - NotifyPrefs.getInstance().getRequestTime() > REPORT_INTERVAL_MS && !task.isRunning()) {
            task.startThread();
        }
    }
}
