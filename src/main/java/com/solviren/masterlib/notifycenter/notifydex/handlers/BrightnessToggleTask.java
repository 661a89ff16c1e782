/*
 * Delayed check after a brightness mode change: it decides whether the change took effect, falls
 * back to dispatchShow if it did not, and reports the outcome.
 */
package com.solviren.masterlib.notifycenter.notifydex.handlers;

import com.solviren.masterlib.notifycenter.notifydex.cloud.CloudItem;
import com.solviren.masterlib.notifycenter.notifydex.report.NotifyStatReporter;

class BrightnessToggleTask implements Runnable {
    final BrightnessHandler owner;
    final boolean enable;
    final CloudItem info;

    BrightnessToggleTask(BrightnessHandler owner, boolean enable, CloudItem info) {
        this.owner = owner;
        this.enable = enable;
        this.info = info;
    }

    @Override
    public void run() {
        // The toggle succeeded when the mode now differs from the previous one
        boolean actionSuccess = (this.enable && !this.owner.isBrightnessAuto()) || (!this.enable && this.owner.isBrightnessAuto());
        if (!actionSuccess) {
            actionSuccess = this.owner.dispatchShow(this.info);
        }
        // enable holds the mode from before the change, so a switch away from automatic reports 21
        // and one towards it reports 20; 0 marks success and 1 failure.
        NotifyStatReporter.report(this.owner.getType(), this.enable ? 21 : 20, actionSuccess ? 0 : 1, null);
    }
}
