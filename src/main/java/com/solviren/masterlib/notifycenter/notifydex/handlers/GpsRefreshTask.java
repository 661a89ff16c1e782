/*
 * Background step behind a gps tile tap. It takes the legacy toggle when the callback is disabled
 * or the SDK is below 17 and the shell path otherwise. It then posts GpsUpdateTask, so the tile is
 * redrawn whatever the outcome.
 */
package com.solviren.masterlib.notifycenter.notifydex.handlers;

import com.solviren.common.thread.BackgroundRunner;
import com.solviren.common.utils.system.SystemVersion;
import com.solviren.masterlib.notifycenter.notifydex.cloud.CloudItem;

class GpsRefreshTask implements Runnable {

    final GpsQuickHandler handler;

    final CloudItem request;

    GpsRefreshTask(GpsQuickHandler handler, CloudItem request) {
        this.handler = handler;
        this.request = request;
    }

    @Override
    public void run() {
        if (!this.handler.getCallback().isEnabled() || SystemVersion.getSdkInt() < 17) {
            this.handler.toggleGpsLegacy(this.request);
        } else {
            this.handler.refreshGpsViaShell(this.request);
        }
        BackgroundRunner.post(new GpsUpdateTask(this));
    }

}
