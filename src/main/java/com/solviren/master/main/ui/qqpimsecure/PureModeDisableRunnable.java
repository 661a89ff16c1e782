/*
 * Posted by PureModeEnableTask after a failed start to put the page's button back to its idle
 * look.
 */
package com.solviren.master.main.ui.qqpimsecure;

class PureModeDisableRunnable implements Runnable {

    final PureModeEnableTask task;

    PureModeDisableRunnable(PureModeEnableTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.owner.setPureModeState(false);
    }
}
