/*
 * Runs 100 ms after the legacy gps write. It checks whether the provider state flipped away from
 * the captured value, falls back to dispatchShow if it did not, and reports the step.
 */
package com.solviren.masterlib.notifycenter.notifydex.handlers;

import com.solviren.masterlib.notifycenter.notifydex.cloud.CloudItem;
import com.solviren.masterlib.notifycenter.notifydex.report.NotifyStatReporter;

class GpsToggleTask implements Runnable {
    final GpsQuickHandler handler;

    final boolean enabled;

    final CloudItem request;

    GpsToggleTask(GpsQuickHandler handler, boolean enabled, CloudItem request) {
        this.handler = handler;
        this.enabled = enabled;
        this.request = request;
    }

    @Override
    public void run() {
        boolean showSuccess = true;
        // True when the state moved from enabled to disabled or back. For example, enabled=true
        // with gps now off gives true.
        boolean toggleSuccess = this.enabled && !this.handler.isGpsEnabled() || !this.enabled && this.handler.isGpsEnabled();
        // The state did not change: fall back to the default handling
        if (!toggleSuccess) {
            showSuccess = this.handler.dispatchShow(this.request);
        }
        // Scene is 20 if gps was off before the write and 21 if it was on.
        NotifyStatReporter.report(this.handler.getType(), !this.enabled ? 20 : 21, showSuccess ? 0 : 1, null);
    }

}
