/*
 * Posted after a Wi-Fi or airplane broadcast to redraw the tile with animation on the UI thread.
 */
package com.solviren.masterlib.notifycenter.notifydex.handlers;

class WifiRefreshRunnable implements Runnable {
    final WifiQuickHandler owner;

    WifiRefreshRunnable(WifiQuickHandler handler) {
        this.owner = handler;
    }

    @Override
    public void run() {
        owner.onToggle(true);
    }
}
