/*
 * Managed thread that, once started, sleeps and then triggers NotifyCleanService.syncActions; any
 * interruption or error during the sleep is swallowed, so the sync still runs, only earlier.
 */
package com.solviren.kingmaster.toolbox.notifyclean.service;

import com.solviren.common.thread.ManagedThread;

class NotifyDelayThread extends ManagedThread {
    final NotifyHost host;

    NotifyDelayThread(NotifyHost notifyHost) {
        this.host = notifyHost;
    }

    @Override
    public void run() {
        synchronized (this) {
            // Waits three minutes before syncing the clean actions.
            try {
                Thread.sleep(180000L);
            } catch (Throwable th) {
            }
            NotifyCleanService.syncActions();
        }
    }
}
