/*
 * Runnable posted by ProcessKillFloatController.runOnThread. If a purifying view exists, it hands
 * the runnable to finishPurify; otherwise it runs the runnable at once, skipping null.
 */
package com.solviren.master.main.ui.page.view;

class PurifyThenRunTask implements Runnable {
    final ProcessKillFloatController owner;
    final Runnable runnable;

    PurifyThenRunTask(ProcessKillFloatController controller, Runnable runnable) {
        this.owner = controller;
        this.runnable = runnable;
    }

    @Override
    public void run() {
        if (this.owner.purifyingView != null) {
            this.owner.purifyingView.finishPurify(this.runnable);
        } else if (this.runnable != null) {
            this.runnable.run();
        }
    }
}
