/*
 * Fetches records from the deal listener. If a reload was requested or the fetched records differ
 * from the layout's current ones, it posts UpdateRecordsRunnable through BackgroundRunner to apply
 * them.
 */
package com.solviren.masterlib.notifycenter.ui.notification;

import com.solviren.common.thread.BackgroundRunner;
import com.solviren.common.thread.ManagedThread;

import java.util.List;

class LoadRecordsTask extends ManagedThread {

    final NotifyCenterListLayout layout;

    LoadRecordsTask(NotifyCenterListLayout listLayout) {
        layout = listLayout;
    }

    public void run() {
        List list = null;
        if (layout.dealListener != null)
            try {
                list = layout.dealListener.getRecords();
            } catch (Throwable ignored) {
            }
        // A null list, from a missing listener or a failed fetch, skips this test entirely, so
        // needReload stays set for the next run. When needReload is set, getAndSet clears it and
        // short-circuits the change comparison.
        if (list != null
                && (layout.needReload.getAndSet(false) || layout
                .isRecordsChanged(list, layout.records)))
            BackgroundRunner.post(new UpdateRecordsRunnable(this, list));
    }
}
