/*
 * Posted by FlashlightToggleTask after a toggle request, to redraw the flashlight entry through
 * onToggle with dismiss set.
 */
package com.solviren.masterlib.notifycenter.notifydex.handlers;

class FlashlightRefreshTask implements Runnable {
    final FlashlightToggleTask owner;

    FlashlightRefreshTask(FlashlightToggleTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.owner.onToggle(true);
    }
}
