/*
 * Applies a mode in the background, then schedules one check of whether it took effect: after 2000
 * ms, or 1000 ms when wifi is being enabled through root.
 */
package com.solviren.master.main.ui.page.layer.mode;

import com.solviren.common.thread.BackgroundRunner;
import com.solviren.common.utils.system.RootCommandExecutor;
import com.solviren.master.main.ui.page.layer.bean.BatteryModeBean;

class ScheduleModeRunnable implements Runnable {

    final BatteryModeManager manager;

    final int modeId;

    ScheduleModeRunnable(BatteryModeManager batteryModeManager, int modeId) {
        this.manager = batteryModeManager;
        this.modeId = modeId;
    }

    @Override // java.lang.Runnable
    public void run() {
        long delay;
        BatteryModeBean appliedMode = this.manager.applyMode(this.modeId);
        // shorter delay when wifi is being switched on through root
        if (!(1 == appliedMode.getWifiState()) || this.manager.isWifiEnabled() || !RootCommandExecutor.getInstance().isRootAvailable()) {
            delay = 2000;
        } else {
            delay = 1000;
        }
        // Cancelling the pending report first means rapid switches produce only one report, for
        // the last mode.
        BackgroundRunner.removeCallbacks(this.manager.syncStateRunnable);
        BackgroundRunner.postDelayed(this.manager.syncStateRunnable, delay);
    }
}
