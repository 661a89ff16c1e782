/*
 * Runnable that calls refreshApps on the scenes controller captured when the task was built. The
 * controller used is therefore the one passed in, not whatever is current when the task runs.
 */
package com.solviren.master.main.ui.page.layer;

import com.solviren.master.main.ui.page.scenes.ScenesController;

class PageActionTask implements Runnable {
    final PurifyMainLayer layer;
    final ScenesController controller;

    PageActionTask(PurifyMainLayer l, ScenesController c) {
        this.layer = l;
        this.controller = c;
    }

    @Override
    public void run() {
        controller.refreshApps();
    }
}
