/*
 * Runnable that acts only when the finish page is outside its cooling time. It marks the main
 * layer as finishing, starts the check animation, stops the other animations and asks the scenes
 * controller to kill and notify. FinishCheckTask later consumes the finishing flag set here with a
 * compareAndSet.
 */
package com.solviren.master.main.ui.page.layer;

import com.solviren.master.main.ui.finishpage.manager.FinishPageVisitTracker;
import com.solviren.master.main.ui.page.scenes.ScenesManager;

class ConditionalLayerTask implements Runnable {
    final PurifyMainLayer layer;

    ConditionalLayerTask(PurifyMainLayer l) {
        this.layer = l;
    }

    @Override
    public void run() {
        if (!FinishPageVisitTracker.getInstance().isWithinCoolingTime()) {
            layer.finishing.set(true);
            layer.startCheckAnimation();
            layer.stopAnimations();
            ScenesManager.getInstance().getController().killAndNotify(false, null, null);
        }
    }
}
