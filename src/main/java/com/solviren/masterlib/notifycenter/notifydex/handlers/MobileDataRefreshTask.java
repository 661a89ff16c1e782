/*
 * Runs 100 ms after the reflective data toggle. It redraws the tile, which also refreshes the
 * handler's cached mobileDataEnabled. It then compares that cache with the state captured before
 * the toggle, falls back to dispatchShow if nothing changed, and reports.
 */
package com.solviren.masterlib.notifycenter.notifydex.handlers;

import com.solviren.masterlib.notifycenter.notifydex.report.NotifyStatReporter;

class MobileDataRefreshTask implements Runnable {

    final boolean enabled;

    final MobileDataToggleTask task;

    MobileDataRefreshTask(MobileDataToggleTask task, boolean enabled) {
        this.task = task;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        boolean showSuccess = true;
        // This call must come first, because it refreshes the mobileDataEnabled value that the
        // next line compares.
        this.task.handler.onToggle(true);
        boolean toggleSuccess = this.enabled && !this.task.handler.mobileDataEnabled || !this.enabled && this.task.handler.mobileDataEnabled;
        // The state did not change: fall back to the default handling
        if (!toggleSuccess) {
            showSuccess = this.task.handler.dispatchShow(this.task.request);
        }
        // Scene is 20 if data was off before the toggle and 21 if it was on.
        NotifyStatReporter.report(this.task.handler.getType(), !this.enabled ? 20 : 21, showSuccess ? 0 : 1, null);
    }
}
