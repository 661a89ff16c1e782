/*
 * Checks wifi after a root enable attempt. If wifi is neither enabling (2) nor enabled (3), it
 * reissues the root service call with the cached transaction code and the package name added as a
 * string argument.
 */
package com.solviren.master.main.ui.page.layer.mode;

import com.solviren.common.app.KApplication;

class WifiStateCheckRunnable implements Runnable {

    final BatteryModeManager manager;

    WifiStateCheckRunnable(BatteryModeManager batteryModeManager) {
        this.manager = batteryModeManager;
    }

    @Override // java.lang.Runnable
    public void run() {
        int wifiState = this.manager.getWifiState();
        boolean enablingOrEnabled = wifiState == 2 || wifiState == 3;
        if (!enablingOrEnabled) {
            this.manager.execRootCommand("service call wifi " + BatteryModeManager.sWifiTransactionCode + " i32 1 s16 " + KApplication.getInstance().getPackageName());
        }
    }
}
