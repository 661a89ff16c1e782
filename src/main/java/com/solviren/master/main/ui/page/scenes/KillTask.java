/*
 * Same as KillQuietTask but with the view flag on; killAndNotify queues it.
 */
package com.solviren.master.main.ui.page.scenes;

import java.util.List;

class KillTask
    implements Runnable
{
    final ScenesController controller;
    final boolean syncFlag;
    final List apps;
    final KillCallback callback;

    KillTask(ScenesController controller, boolean syncFlag, List apps, KillCallback callback)
    {
        super();
        this.controller = controller;
        this.syncFlag = syncFlag;
        this.apps = apps;
        this.callback = callback;
    }

    @Override
    public void run()
    {
        // Read at run time, so a root or accessibility change before then picks a different
        // killer.
        int type = controller.getSceneType();
        controller.dispatchKill(syncFlag, apps, type, callback, true);
    }
}
