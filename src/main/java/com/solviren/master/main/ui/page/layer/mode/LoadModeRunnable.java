/*
 * Supplies the selected mode to a callback on a pool thread. If currentMode already has an id
 * other than -1, it is passed on as is. Otherwise the saved "battery_mode_selected" bean is copied
 * field by field into currentMode, and the callback gets currentMode, or null when no file exists.
 */
package com.solviren.master.main.ui.page.layer.mode;

import com.solviren.master.main.ui.page.layer.bean.BatteryModeBean;

class LoadModeRunnable implements Runnable {

    final BatteryModeManager manager;

    final ModeLoadCallback callback;

    LoadModeRunnable(BatteryModeManager batteryModeManager, ModeLoadCallback modeLoadCallback) {
        this.manager = batteryModeManager;
        this.callback = modeLoadCallback;
    }

    @Override // java.lang.Runnable
    public void run() {
        if (this.manager.currentMode != null && -1 != this.manager.currentMode.getBatteryModeId()) {
            if (this.callback != null) {
                this.callback.onModeLoaded(this.manager.currentMode);
                return;
            }
            return;
        }
        BatteryModeBean loadedMode = this.manager.loadMode("battery_mode_selected");
        if (loadedMode != null) {
            // Copying keeps the same currentMode object that the manager and earlier callers
            // already hold.
            this.manager.currentMode.setBatteryModeId(loadedMode.getBatteryModeId());
            this.manager.currentMode.setBrightness(loadedMode.getBrightness());
            this.manager.currentMode.setLockScreen(loadedMode.getLockScreen());
            this.manager.currentMode.setRingerState(loadedMode.getRingerState());
            this.manager.currentMode.setVibratorState(loadedMode.getVibratorState());
            this.manager.currentMode.setMobileState(loadedMode.getMobileState());
            this.manager.currentMode.setWifiState(loadedMode.getWifiState());
            this.manager.currentMode.setBluetoothState(loadedMode.getBluetoothState());
        }
        // With a null callback the saved mode is still loaded into currentMode.
        if (this.callback != null) {
            ModeLoadCallback modeLoadCallback = this.callback;
            BatteryModeBean result;
            if (loadedMode != null) {
                result = this.manager.currentMode;
            } else {
                result = null;
            }
            modeLoadCallback.onModeLoaded(result);
        }
    }
}
