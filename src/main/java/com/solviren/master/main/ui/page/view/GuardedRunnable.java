/*
 * Wraps a Runnable so that a null one is skipped. ProcessKillFloatController.runAfterFade hands
 * this wrapper to runOnThread, which passes it on to PurifyThenRunTask.
 */
package com.solviren.master.main.ui.page.view;

class GuardedRunnable implements Runnable {
    final ProcessKillFloatController owner;
    final Runnable runnable;

    GuardedRunnable(ProcessKillFloatController controller, Runnable runnable) {
        this.owner = controller;
        this.runnable = runnable;
    }

    @Override
    public void run() {
        if (this.runnable != null) {
            this.runnable.run();
        }
    }
}
