package com.solviren.masterlib.notifycenter.notifydex.handlers;

import com.solviren.masterlib.notifycenter.notifydex.cloud.CloudItem;

/**
 * Delayed redraw for the rotation tile. It stores the prior state and the cloud item, but run only
 * redraws the tile.
 */
class AirplaneStateRunnable implements Runnable {
    final RotationQuickHandler owner;

    final boolean enabled;

    final CloudItem handleInfo;

    AirplaneStateRunnable(RotationQuickHandler quickHandler, boolean enabled, CloudItem cloudItem) {
        this.owner = quickHandler;
        this.enabled = enabled;
        this.handleInfo = cloudItem;
    }

    @Override
    public void run() {
        // Redraws from the live setting, so a late write is still picked up.
        this.owner.onToggle(true);
    }
}
