/*
 * Checks whether accessibility access is running and passes that result to an UpdateDialogTask,
 * which decides between cleaning right away and showing the confirm dialog.
 */
package com.solviren.master.main.ui.page.layer;

import com.solviren.common.thread.BackgroundRunner;
import com.solviren.kingmaster.toolbox.accessibility.control.AccessibilityController;

class CleanAccessibilityCheckTask implements Runnable {
    final KmMemoryViewLayer layer;
    CleanAccessibilityCheckTask(KmMemoryViewLayer layer){
        this.layer = layer;
    }
    @Override
    public void run() {
        final boolean access = AccessibilityController.getInstance().isAccessRunning();
        BackgroundRunner.post(new UpdateDialogTask(this, access));
    }
}
