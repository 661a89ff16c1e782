/*
 * Checks whether accessibility access is running and hands that result to an
 * AccessibilityStateTask.
 */
package com.solviren.master.main.ui.page.layer;

import com.solviren.common.thread.BackgroundRunner;
import com.solviren.kingmaster.toolbox.accessibility.control.AccessibilityController;

class AccessibilityCheckTask implements Runnable {
    final KmMemoryViewLayer layer;
    AccessibilityCheckTask(KmMemoryViewLayer layer){
        this.layer = layer;
    }
    @Override
    public void run() {
        final boolean access = AccessibilityController.getInstance().isAccessRunning();
        // The follow-up task gets this snapshot, not a fresh reading, when BackgroundRunner runs
        // it.
        BackgroundRunner.post(new AccessibilityStateTask(this, access));
    }
}
