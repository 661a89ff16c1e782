/*
 * Verifies a service-call toggle two seconds later on a background thread, with enabled as the
 * state before the toggle. If Wi-Fi is still at or heading back to that state, or its state is
 * unknown, the guide is shown, falling back to the Wi-Fi settings page. Otherwise a state-changed
 * broadcast is sent and success is reported.
 */
package com.solviren.masterlib.notifycenter.notifydex.handlers;

import android.net.wifi.WifiManager;
import android.provider.Settings;

import com.solviren.masterlib.notifycenter.notifydex.report.NotifyStatReporter;

class WifiSetEnabledRunnable implements Runnable {
    final WifiQuickHandler owner;
    final boolean enabled;

    WifiSetEnabledRunnable(WifiQuickHandler handler, boolean enabled) {
        this.owner = handler;
        this.enabled = enabled;
    }


    @Override
    public void run() {
        //切换wifi超时后，状态仍未改变则展示引导
        int wifiState = owner.getWifiState();

        // E.g. enabled true with WIFI_STATE_ENABLED means turning off did not take.
        boolean stillOn = (this.enabled && wifiState == WifiManager.WIFI_STATE_ENABLING) || (this.enabled && wifiState == WifiManager.WIFI_STATE_ENABLED);
        boolean stillOff = (!this.enabled && wifiState == WifiManager.WIFI_STATE_DISABLING) || (!this.enabled && wifiState == WifiManager.WIFI_STATE_DISABLED);
        boolean stateUnknown = wifiState == WifiManager.WIFI_STATE_UNKNOWN;

        int operateType;
        boolean ok;
        if (stillOn || stillOff || stateUnknown) {
            ok = owner.dispatchShow(owner.handleInfo);
            if (!ok) {
                // 失败时跳转到系统设置页面
                owner.launchActivity(Settings.ACTION_WIFI_SETTINGS, null);
            }
            // Same mapping as the success branch: 21 for a prior on state, 20 for off.
            operateType = !this.enabled ? 20 : 21;
            NotifyStatReporter.report(owner.getType(), operateType, ok ? 0 : 1, null);
        } else {
            String command = "am broadcast -a android.net.wifi.WIFI_STATE_CHANGED --ez state " + !this.enabled;
            owner.runCommand(command);
            operateType = this.enabled ? 21 : 20;
            NotifyStatReporter.report(owner.getType(), operateType, 0, null);
        }
    }
}
