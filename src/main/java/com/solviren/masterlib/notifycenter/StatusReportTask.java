/*
 * Sends one raw report with code 180283 carrying three strings, "true" or "false", for the
 * captured state's notify-granted, overlay-shown and permission-granted flags, read when the task
 * runs.
 */
package com.solviren.masterlib.notifycenter;

import com.solviren.masterlib.notifycenter.overlay.OverlayState;
import com.solviren.masterlib.notifycenter.report.NotifyReportHelper;

final class StatusReportTask implements Runnable {
    final OverlayState state;

    StatusReportTask(OverlayState overlayState) {
        this.state = overlayState;
    }

    @Override
    public void run() {
        NotifyReportHelper.reportRaw(180283, new String[]{String.valueOf(this.state.isNotifyGranted()), String.valueOf(this.state.isOverlayShown()), String.valueOf(this.state.isPermissionGranted())});
    }
}
