/*
 * Runnable that refreshes the memory level and asks the main layer to refresh and delay with true
 * and 1000. It reports the scene only when the layer needs accessibility. The scenes manager it
 * uses is the one captured when the task was built.
 */
package com.solviren.master.main.ui.page.layer;

import com.solviren.master.main.ui.page.scenes.ScenesManager;

class ShowAfterDelayTask implements Runnable {
    final PurifyMainLayer layer;
    final ScenesManager scenesManager;

    ShowAfterDelayTask(PurifyMainLayer l, ScenesManager m) {
        this.layer = l;
        this.scenesManager = m;
    }

    @Override
    public void run() {
        scenesManager.refreshMemoryLevel();
        layer.refreshAndDelay(true, 1000);
        if (layer.needsAccessibility) {
            scenesManager.reportScene();
        }
    }
}
