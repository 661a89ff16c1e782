/*
 * Saves or restores the device state from before battery modes. With save true, it snapshots
 * brightness (-1 when automatic), screen timeout, mobile data and wifi into "switch_init_state"
 * once, then applies the current mode, or mode 1 when none is chosen. With save false, it pushes
 * the snapshot back and deletes the file, so the next save takes a fresh one.
 */
package com.solviren.master.main.ui.page.layer.mode;

import com.solviren.common.filesystem.io.FileUtils;
import com.solviren.master.main.ui.page.layer.bean.BatteryModeBean;

import java.io.File;

class InitStateRunnable implements Runnable {

    final BatteryModeManager manager;

    final boolean save;

    InitStateRunnable(BatteryModeManager batteryModeManager, boolean save) {
        this.manager = batteryModeManager;
        this.save = save;
    }

    @Override // java.lang.Runnable
    public void run() {
        int modeId;
        String path = BatteryModeManager.MODE_DIR + File.separator + "switch_init_state";
        if (this.save) {
            // An existing snapshot is kept, so repeated saves never overwrite the original state
            // with a mode's settings.
            if (!new File(path).exists()) {
                BatteryModeBean batteryModeBean = new BatteryModeBean();
                batteryModeBean.setBrightness(this.manager.getCurrentBrightness());
                batteryModeBean.setLockScreen(this.manager.getScreenTimeout());
                batteryModeBean.setMobileState(this.manager.isMobileDataOn() ? 1 : 0);
                batteryModeBean.setWifiState(this.manager.isWifiEnabled() ? 1 : 0);
                this.manager.saveMode(batteryModeBean, "switch_init_state");
                if (-1 != this.manager.currentMode.getBatteryModeId()) {
                    modeId = this.manager.currentMode.getBatteryModeId();
                } else {
                    modeId = 1;
                }
                this.manager.applyMode(modeId);
                return;
            }
            return;
        }
        BatteryModeBean loadedMode = this.manager.loadMode("switch_init_state");
        if (loadedMode != null) {
            // Passing -1 as the mode selects the branch that restores automatic brightness when
            // the snapshot holds -1. Ringer, vibrator and Bluetooth are not in the snapshot and
            // stay as the mode left them.
            this.manager.applySystemBrightness(-1, loadedMode.getBrightness());
            this.manager.setScreenTimeout(loadedMode.getLockScreen());
            this.manager.applyMobileData(loadedMode.getMobileState());
            this.manager.applyWifi(loadedMode.getWifiState());
        }
        File file = new File(path);
        if (file.exists()) {
            FileUtils.delete(file.getAbsolutePath());
        }
    }
}
