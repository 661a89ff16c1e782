/*
 * Runs the accessibility check on a ManagedThread: it asks AccessibilityController whether the
 * service is running and passes the answer to an AccessibilityStateUpdater posted through
 * BackgroundRunner.
 */
package com.solviren.master.settings;

import com.solviren.common.thread.BackgroundRunner;
import com.solviren.common.thread.ManagedThread;
import com.solviren.kingmaster.toolbox.accessibility.control.AccessibilityController;

class AccessibilityStateThread extends ManagedThread {
    final MainSettingsPage page;

    AccessibilityStateThread(MainSettingsPage page) {
        this.page = page;
    }

    @Override
    public void run() {
        boolean isAccessRunning = AccessibilityController.getInstance().isAccessRunning();
        BackgroundRunner.post(new AccessibilityStateUpdater(this, isAccessRunning));
    }
}
