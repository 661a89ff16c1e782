/*
 * Runnable run after the check animation that either shows the result page or records a finish
 * page visit, then clears the layer's checkAnimator reference.
 */
package com.solviren.master.main.ui.page.layer;

import com.solviren.master.main.ui.finishpage.manager.FinishPageVisitTracker;
import com.solviren.master.main.ui.page.scenes.ScenesManager;

class FinishCheckTask implements Runnable {
    final PurifyMainLayer layer;

    FinishCheckTask(PurifyMainLayer l) {
        this.layer = l;
    }

    @Override
    public void run() {
        // The result page is shown only when the finishing flag was true and the screen state is
        // 1; the flag is reset to false in the same atomic step. In every other case the visit is
        // recorded and the clean point is set to 100.
        if (!layer.finishing.compareAndSet(true, false) || layer.getScreenState() != 1) {
            FinishPageVisitTracker.getInstance().recordVisit();
            ScenesManager.getInstance().setCleanPoint(100.0F);
        } else {
            layer.showResultPage(null);
        }
        layer.checkAnimator = null;
    }
}
