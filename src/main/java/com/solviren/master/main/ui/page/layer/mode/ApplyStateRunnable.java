/*
 * Pool task that makes the manager report, for each setting, whether the device state now matches
 * the current mode.
 */
package com.solviren.master.main.ui.page.layer.mode;

class ApplyStateRunnable implements Runnable {

    final BatteryModeManager manager;

    ApplyStateRunnable(BatteryModeManager batteryModeManager) {
        this.manager = batteryModeManager;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.manager.reportModeState();
    }
}
