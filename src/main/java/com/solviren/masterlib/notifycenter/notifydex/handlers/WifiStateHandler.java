/*
 * Runs WifiQuickHandler's delayed follow-ups on its looper: code 0 starts the background state
 * check, 1 starts the background verification with the Boolean in msg.obj, and 2 redraws. Other
 * codes are ignored.
 */
package com.solviren.masterlib.notifycenter.notifydex.handlers;

import android.os.Handler;
import android.os.Message;

class WifiStateHandler extends Handler {
    final WifiQuickHandler owner;

    WifiStateHandler(WifiQuickHandler handler) {
        this.owner = handler;
    }

    @Override
    public void handleMessage(Message msg) {
        boolean enabled;
        switch (msg.what) {
            case 0:
                owner.checkWifiState();
                break;
            case 1:
                enabled = ((Boolean) msg.obj).booleanValue();
                owner.setWifiEnabledAsync(enabled);
                break;
            case 2:
                owner.onToggle(true);
                break;
        }
    }
}
