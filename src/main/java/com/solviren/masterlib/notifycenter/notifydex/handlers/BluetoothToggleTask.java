/*
 * Background job for a Bluetooth tap: it changes the adapter state and then posts a
 * BluetoothRefreshTask to redraw the entry.
 */
package com.solviren.masterlib.notifycenter.notifydex.handlers;

import com.solviren.common.thread.BackgroundRunner;
import com.solviren.masterlib.notifycenter.notifydex.cloud.CloudItem;

class BluetoothToggleTask implements Runnable {
    final BluetoothHandler owner;
    final CloudItem info;

    BluetoothToggleTask(BluetoothHandler owner, CloudItem info) {
        this.owner = owner;
        this.info = info;
    }

    @Override
    public void run() {
        // When the registry reports enabled, the shell-command path is used with the current
        // state; otherwise the adapter is flipped directly.
        if (this.owner.getCallback().isEnabled()) {
            this.owner.applyBluetoothState(this.owner.isBluetoothEnabled(), this.info);
        } else {
            this.owner.toggleBluetooth();
        }
        BackgroundRunner.post(new BluetoothRefreshTask(this));
    }
}
