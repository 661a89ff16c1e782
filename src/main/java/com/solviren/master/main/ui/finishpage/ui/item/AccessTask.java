/*
 * Thread body that prepares a finish item's access flow. It posts a runnable that starts the
 * item's monitor, sets two access flags, and registers an AccessEnableCallback to act on the
 * controller's result.
 */
package com.solviren.master.main.ui.finishpage.ui.item;

import com.solviren.common.thread.BackgroundRunner;
import com.solviren.common.thread.ManagedThread;
import com.solviren.kingmaster.toolbox.accessibility.config.AccessSettings;
import com.solviren.kingmaster.toolbox.accessibility.control.AccessibilityController;

class AccessTask extends ManagedThread {
    final BaseFinishItem item;

    AccessTask(BaseFinishItem baseFinishItem) {
        this.item = baseFinishItem;
    }

    @Override // java.lang.Runnable
    public void run() {
        BackgroundRunner.post(new StartMonitorRunnable(this));
        // Any Throwable from the settings or controller is swallowed, so the monitor post may
        // already be queued even when no callback was registered.
        try {
            AccessSettings.setAccess6Enabled(this.item.context, false);
            AccessSettings.setAccess3Enabled(this.item.context, true);
            AccessibilityController.getInstance().setCallback(new AccessEnableCallback(this));
        } catch (Throwable th) {
        }
    }
}
