/*
 * Runnable queued by refreshApps that reads the running apps and hands them to notifyKilledApps,
 * which builds entries and posts the result.
 */
package com.solviren.master.main.ui.page.scenes;

import java.util.List;

class LoadAppsTask
    implements Runnable
{
    final ScenesController controller;

    LoadAppsTask(ScenesController controller)
    {
        super();
        this.controller = controller;
    }

    @Override
    public void run()
    {
        List runningApps = controller.killProc.getRunningApps();
        controller.notifyKilledApps(runningApps);
    }
}
