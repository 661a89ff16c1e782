/*
 * Posted to the UI thread after a background airplane toggle; redraws the owning handler's tile
 * with animation.
 */
package com.solviren.masterlib.notifycenter.notifydex.handlers;

class AirplaneDelayedRefreshRunnable implements Runnable {
    final AirplaneUpdateRunnable owner;

    AirplaneDelayedRefreshRunnable(AirplaneUpdateRunnable update) {
        this.owner = update;
    }

    @Override
    public void run() {
        owner.owner.onToggle(true);
    }
}
