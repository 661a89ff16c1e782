/*
 * Runnable that starts the guide layer's root flow only if the layer was opened from the launcher.
 * Clearing the flag first means a second run of the same task does nothing.
 */
package com.solviren.master.main.ui.page.layer;

class DeferredStartTask implements Runnable {
    final StartGuideLayer layer;

    DeferredStartTask(StartGuideLayer l) {
        this.layer = l;
    }

    @Override
    public void run() {
        if (layer.fromLauncher) {
            layer.fromLauncher = false;
            layer.startRootFlow();
        }
    }
}
