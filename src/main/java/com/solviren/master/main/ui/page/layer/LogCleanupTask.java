/*
 * Runnable that calls ProcWallLogger.cleanup with the arguments 3 and null.
 */
package com.solviren.master.main.ui.page.layer;

import com.solviren.kingmaster.toolbox.processwall.log.ProcWallLogger;

class LogCleanupTask implements Runnable {
    final PurifyMainLayer layer;

    LogCleanupTask(PurifyMainLayer l) {
        this.layer = l;
    }

    @Override
    public void run() {
        ProcWallLogger.cleanup(3, null);
    }
}
