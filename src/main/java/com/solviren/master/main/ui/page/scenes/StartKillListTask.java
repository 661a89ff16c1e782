/*
 * Runnable started by AccessKillController.kill that samples available memory, then kills the
 * given apps.
 */
package com.solviren.master.main.ui.page.scenes;

import java.util.List;

class StartKillListTask
    implements Runnable
{
    final AccessKillController controller;
    final List apps;

    StartKillListTask(AccessKillController controller, List apps)
    {
        super();
        this.controller = controller;
        this.apps = apps;
    }

    @Override
    public void run()
    {
        // Must come before the kill so reportKillTime measures against the memory before it.
        controller.markStartTime();
        controller.accessKiller.kill(apps);
    }
}
