/*
 * Runnable posted by notifyKilledApps that passes the built AppEntity list to each listener's
 * onLoadFinished.
 */
package com.solviren.master.main.ui.page.scenes;

import java.util.List;

class NotifyAppsTask
    implements Runnable
{
    final ScenesController controller;
    final List apps;

    NotifyAppsTask(ScenesController controller, List apps)
    {
        super();
        this.controller = controller;
        this.apps = apps;
    }

    @Override
    public void run()
    {
        for(SceneListener listener : (List<SceneListener>)controller.listeners)
            listener.onLoadFinished(apps);
    }
}
