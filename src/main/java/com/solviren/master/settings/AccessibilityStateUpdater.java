/*
 * Runnable that copies the accessibility-running result into MainSettingsPage.accessRunning and
 * then refreshes the page, so SuperBoosterItem's checked and switched-off states reflect the
 * latest check.
 */
package com.solviren.master.settings;

class AccessibilityStateUpdater implements Runnable {

    final AccessibilityStateThread thread;
    final boolean accessRunning;

    AccessibilityStateUpdater(AccessibilityStateThread thread, boolean accessRunning) {
        this.thread = thread;
        this.accessRunning = accessRunning;
    }

    @Override
    public void run() {
        this.thread.page.accessRunning = this.accessRunning;
        this.thread.page.refreshPage();
    }
}
