/*
 * Runnable that hands a captured list of log entries to the shared PureModeLogClient in one
 * addLogs call, discarding any Throwable it raises.
 */
package com.solviren.kingmaster.toolbox.access.notify.binder;

import com.solviren.master.main.puremode.client.PureModeLogClient;

import java.util.List;

final class ListUploadTask implements Runnable {
    final List logs;

    ListUploadTask(List list) {
        this.logs = list;
    }

    @Override
    public void run() {
        try {
            PureModeLogClient.getInstance().addLogs(this.logs);
        } catch (Throwable th) {
        }
    }
}
