/*
 * Runnable that walks the pure mode logs from the end of the list backward. For the first log of
 * type 4 or 5 it finds, it posts a message with what 1 to the main layer's handler, with arg1 set
 * to the length of that log's data. If no log matches, nothing is sent.
 */
package com.solviren.master.main.ui.page.layer;

import android.os.Message;

import com.solviren.master.main.puremode.client.PureModeLogClient;
import com.solviren.master.main.puremode.service.log.PureModeLog;

import java.util.List;

class PureModeLogScanTask implements Runnable {
    final PurifyMainLayer layer;

    PureModeLogScanTask(PurifyMainLayer l) {
        this.layer = l;
    }

    @Override
    public void run() {
        List<PureModeLog> logs = PureModeLogClient.getInstance().getLogsOrEmpty();
        // Report the entry count of the newest log of type 4 or 5, if any
        for (int i = logs.size() - 1; i >= 0; i--) {
            PureModeLog log = logs.get(i);
            // Null entries are skipped. The loop breaks after the first match, so at most one
            // message is sent.
            if (log != null && (4 == log.getType() || 5 == log.getType())) {
                // A matching log must have non-null data, since its length is read directly.
                int totalSize = log.getData().length;
                Message msg = layer.getHandler().obtainMessage();
                msg.what = 1;
                msg.arg1 = totalSize;
                layer.getHandler().sendMessage(msg);
                break;
            }
        }
    }
}
