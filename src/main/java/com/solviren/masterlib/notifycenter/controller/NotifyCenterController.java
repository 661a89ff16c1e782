package com.solviren.masterlib.notifycenter.controller;

import com.solviren.common.thread.BackgroundRunner;
import com.solviren.masterlib.notifycenter.ui.NotifyCenterSuperLayout;

/**
 * The shade as the quick-settings side sees it: whether it is collapsed, and a refresh of its
 * tiles on the main thread.
 */
public class NotifyCenterController {
    private static final NotifyCenterController instance = new NotifyCenterController();

    public static NotifyCenterController getInstance() {
        return instance;
    }

    /** True unless the shade is on screen and pulled open. */
    public boolean isCollapsed() {
        NotifyCenterSuperLayout layout = NotifyCenterSuperLayout.getSelf();
        return layout == null || !layout.isOpened();
    }

    public void refresh() {
        BackgroundRunner.post(new RefreshTask());
    }

    static final class RefreshTask implements Runnable {
        @Override
        public void run() {
            NotifyCenterSuperLayout layout = NotifyCenterSuperLayout.getSelf();
            if (layout != null) {
                layout.refresh();
            }
        }
    }
}
