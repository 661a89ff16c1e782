/*
 * Sets the layer's isPaused flag and finishes at once if onKillFinished has already set
 * isAnimating.
 */
package com.solviren.master.main.ui.page.layer;

class ResumeTask implements Runnable {
    final  KmMemoryViewLayer layer;

    ResumeTask(KmMemoryViewLayer layer){
        this.layer = layer;
    }
    @Override
    public void run() {
        layer.isPaused = true;
        if (layer.isAnimating) {
            layer.finishWithResult();
        }
    }
}
