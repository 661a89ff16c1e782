/*
 * Stops the animation of the battery mode layer's waterWaveView, and does nothing when that view
 * is null.
 */
package com.solviren.master.main.ui.page.layer;

class DismissCallbackRunnable implements Runnable {

    final BatteryModeLayer layer;

    DismissCallbackRunnable(BatteryModeLayer layer) {
        this.layer = layer;
    }

    @Override
    public void run() {
        if (layer.waterWaveView != null) {
            layer.waterWaveView.stopAnimation();
        }
    }
}
