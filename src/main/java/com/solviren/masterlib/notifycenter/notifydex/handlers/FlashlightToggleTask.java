/*
 * Background job for a flashlight tap: it asks the handler to switch the flash and then posts a
 * FlashlightRefreshTask.
 */
package com.solviren.masterlib.notifycenter.notifydex.handlers;

import com.solviren.common.thread.BackgroundRunner;

class FlashlightToggleTask implements Runnable {
    final FlashlightHandler owner;

    FlashlightToggleTask(FlashlightHandler owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.toggleFlashlight();
        BackgroundRunner.post(new FlashlightRefreshTask(this));
    }
}
