/*
 * Background click work: with the registry callback enabled, it sends the service call using the
 * current state; otherwise it flips Wi-Fi through WifiManager.
 */
package com.solviren.masterlib.notifycenter.notifydex.handlers;

class WifiToggleRunnable implements Runnable {
    final WifiQuickHandler owner;

    WifiToggleRunnable(WifiQuickHandler handler) {
        this.owner = handler;
    }

    @Override
    public void run() {
        if (owner.getCallback().isEnabled()) {
            owner.setWifiEnabledViaService(owner.isWifiEnabled());
        } else {
            owner.toggleWifi();
        }
    }
}
