/*
 * Exposes a BoxCleanupController through the BoxCleanupListener interface, answering isCleaning
 * from the controller's running state and starting the controller on request.
 */
package com.solviren.masterlib.notifycenter.ui;

import com.solviren.masterlib.notifyclean.ui.BoxCleanupController;
import com.solviren.masterlib.notifyclean.ui.BoxCleanupListener;

class BoxSecondCleanupCallback implements BoxCleanupListener {
    final NotifyBoxView boxView;
    /**
     * The controller holds all the cleanup state; the NotifyBoxView field is kept beside it
     * without being read here.
     */
    final BoxCleanupController cleanController;

    BoxSecondCleanupCallback(NotifyBoxView boxView, BoxCleanupController controller) {
        this.boxView = boxView;
        this.cleanController = controller;
    }

    @Override
    public boolean isCleaning() {
        return this.cleanController.isRunning();
    }

    @Override
    public void startCleanup() {
        this.cleanController.start();
    }
}
