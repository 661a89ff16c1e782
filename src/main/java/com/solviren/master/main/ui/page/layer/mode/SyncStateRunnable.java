/*
 * Delayed trigger posted after a switch; it hands reporting to the thread pool through
 * scheduleStateApply.
 */
package com.solviren.master.main.ui.page.layer.mode;

class SyncStateRunnable implements Runnable {

    final BatteryModeManager manager;

    SyncStateRunnable(BatteryModeManager batteryModeManager) {
        this.manager = batteryModeManager;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.manager.scheduleStateApply();
    }
}
