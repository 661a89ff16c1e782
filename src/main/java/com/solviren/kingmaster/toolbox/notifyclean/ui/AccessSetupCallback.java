package com.solviren.kingmaster.toolbox.notifyclean.ui;

import com.solviren.common.uilib.template.BasePage;
import com.solviren.common.utils.system.root.check.RootCheckCallback;

/**
 * The page's check while accessibility is not set up: starting it, or asking again, runs the
 * page's InitTask in the background.
 */
class AccessSetupCallback implements RootCheckCallback {
    final NotifyCleanOpenPage page;
    final BasePage host;

    AccessSetupCallback(NotifyCleanOpenPage page, BasePage host) {
        this.page = page;
        this.host = host;
    }

    @Override
    public void start(boolean force) {
        page.runInitTask();
    }

    @Override
    public void requestRoot(boolean force) {
        page.runInitTask();
    }
}
