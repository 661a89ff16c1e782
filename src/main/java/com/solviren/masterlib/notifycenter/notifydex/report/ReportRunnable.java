/*
 * Stores one statistics record in the shared event store under the report category, with the short
 * key array and a StorageEvent that carries the full fields and the current time.
 */
package com.solviren.masterlib.notifycenter.notifydex.report;

import com.solviren.common.filesystem.storage.event.StorageEvent;
import com.solviren.common.filesystem.storage.event.StorageEventBus;

final class ReportRunnable implements Runnable {
    /**
     * CleanupTask reads and clears records under this same category, so both must use the same
     * value.
     */
    static final int REPORT_CATEGORY = 180305;

    final String[] shortArgs;
    final String[] fullArgs;

    ReportRunnable(String[] shortArgs, String[] fullArgs) {
        this.shortArgs = shortArgs;
        this.fullArgs = fullArgs;
    }

    public void run() {
        StorageEventBus.getStore().addRecord(
                REPORT_CATEGORY,
                this.shortArgs,
                4,
                1,
                new StorageEvent(REPORT_CATEGORY, System
                        .currentTimeMillis(), this.fullArgs));
    }
}
