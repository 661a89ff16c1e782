/*
 * Runs 200 ms after a root wifi enable and queues the wifi state check on the worker handler.
 */
package com.solviren.master.main.ui.page.layer.mode;

class WifiRetryRunnable implements Runnable {

    final BatteryModeManager manager;

    WifiRetryRunnable(BatteryModeManager batteryModeManager) {
        this.manager = batteryModeManager;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.manager.ensureWifiEnabled();
    }
}
