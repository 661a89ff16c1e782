/*
 * Background check 200 ms after a request to turn Wi-Fi on. Unless Wi-Fi is enabled or enabling,
 * it sends a second service call with i32 1 and the package name, then always schedules the
 * two-second verification with a prior state of off.
 */
package com.solviren.masterlib.notifycenter.notifydex.handlers;

import android.net.wifi.WifiManager;

class WifiStateCheckRunnable implements Runnable {
    final WifiQuickHandler owner;

    WifiStateCheckRunnable(WifiQuickHandler handler) {
        this.owner = handler;
    }

    @Override
    public void run() {
        int wifiState = owner.getWifiState();
        boolean enabledOrEnabling = wifiState == WifiManager.WIFI_STATE_ENABLING || wifiState == WifiManager.WIFI_STATE_ENABLED;
        if (enabledOrEnabling) {
            // do nothing
        } else {
            String command = "service call wifi " + WifiQuickHandler.wifiSetEnabledCode + " i32 1 s16 " + owner.getContext().getPackageName();
            owner.runCommand(command);
        }
        owner.scheduleSetEnabled(false);
    }
}
