/*
 * Background thread that uploads stored report records in one batch and deletes them only after a
 * successful upload. It stamps the request time first, so NotifyStatReporter's four-hour interval
 * starts again even when there is nothing to send or the upload fails. After a failure the records
 * stay for the next run.
 */
package com.solviren.masterlib.notifycenter.notifydex.report;

import com.solviren.common.filesystem.storage.event.EventStore;
import com.solviren.common.filesystem.storage.event.StorageEventBus;
import com.solviren.common.thread.ManagedThread;
import com.solviren.masterlib.notifycenter.notifydex.settings.NotifyPrefs;
import com.solviren.masterlib.shark.report.ReportSender;

import java.util.List;

final class CleanupTask extends ManagedThread {
    CleanupTask() {
    }

    @Override
    public void run() {
        NotifyPrefs.getInstance().setRequestTime(System.currentTimeMillis());
        EventStore store = StorageEventBus.getStore();
        List allEventRecord = store.getRecords(ReportRunnable.REPORT_CATEGORY);
        if (allEventRecord != null && !allEventRecord.isEmpty()) {
            boolean uploadSuccess = ReportSender.getInstance().uploadRecords(allEventRecord);
            if (uploadSuccess) {
                store.clearRecords(ReportRunnable.REPORT_CATEGORY);
            }
        }
    }
}
