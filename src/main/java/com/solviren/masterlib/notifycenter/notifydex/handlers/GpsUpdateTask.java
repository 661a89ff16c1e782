/*
 * Redraws the gps tile after GpsRefreshTask has run, reaching the handler through that task.
 */
package com.solviren.masterlib.notifycenter.notifydex.handlers;

class GpsUpdateTask implements Runnable {
    final GpsRefreshTask task;

    GpsUpdateTask(GpsRefreshTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        this.task.handler.onToggle(true);
    }
}
