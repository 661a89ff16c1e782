/*
 * Background task from the airplane-off branch; it passes false, so setWifiEnabledViaService sends
 * i32 1 and schedules the 200 ms check.
 */
package com.solviren.masterlib.notifycenter.notifydex.handlers;

class WifiOffRunnable implements Runnable {
    final WifiQuickHandler owner;

    WifiOffRunnable(WifiQuickHandler handler) {
        this.owner = handler;
    }

    @Override
    public void run() {
        owner.setWifiEnabledViaService(false);
    }
}
