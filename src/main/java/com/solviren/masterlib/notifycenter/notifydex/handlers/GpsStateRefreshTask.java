/*
 * Posted by the gps shell path after a successful toggle; it redraws the tile and dismisses its
 * listener.
 */
package com.solviren.masterlib.notifycenter.notifydex.handlers;

class GpsStateRefreshTask implements Runnable {
    final GpsQuickHandler handler;

    GpsStateRefreshTask(GpsQuickHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        this.handler.onToggle(true);
    }
}
