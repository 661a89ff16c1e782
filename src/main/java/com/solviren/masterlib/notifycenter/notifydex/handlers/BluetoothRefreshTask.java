/*
 * Posted by BluetoothToggleTask once a toggle has run, to redraw the Bluetooth entry through
 * onToggle with dismiss set.
 */
package com.solviren.masterlib.notifycenter.notifydex.handlers;

class BluetoothRefreshTask implements Runnable {
    final BluetoothToggleTask owner;

    BluetoothRefreshTask(BluetoothToggleTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.owner.onToggle(true);
    }
}
