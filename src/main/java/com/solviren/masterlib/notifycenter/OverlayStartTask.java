package com.solviren.masterlib.notifycenter;

import com.solviren.masterlib.notifycenter.ui.NotifyCenterSuperLayout;

/**
 * Adds the shade's window on the main thread unless it is already up.
 */
final class OverlayStartTask implements Runnable {
    @Override
    public void run() {
        if (!NotifyCenterSuperLayout.isShowing()) {
            NotifyCenterManager.addOverlayView();
        }
    }
}
