/*
 * Runnable that asks the main purify layer to show its guide tip when the task runs.
 */
package com.solviren.master.main.ui.page.layer;

class DelayedUpdateTask implements Runnable {
    final PurifyMainLayer layer;

    DelayedUpdateTask(PurifyMainLayer l) {
        this.layer = l;
    }

    @Override
    public void run() {
        layer.showGuideTip();
    }
}
