/*
 * Runnable that calls dispatchKill with a caller-given scene type and the view flag on;
 * ScenesController.killScene queues it on BackgroundExecutor.
 */
package com.solviren.master.main.ui.page.scenes;

import java.util.List;

class KillIndexTask
    implements Runnable
{
    final ScenesController controller;
    final boolean syncFlag;
    final List apps;
    final int index;
    final KillCallback callback;

    KillIndexTask(ScenesController controller, boolean syncFlag, List apps, int index, KillCallback callback)
    {
        super();
        this.controller = controller;
        this.syncFlag = syncFlag;
        this.apps = apps;
        this.index = index;
        this.callback = callback;
    }

    @Override
    public void run()
    {
        // index is passed on as the scene type that selects the killer.
        controller.dispatchKill(syncFlag, apps, index, callback, true);
    }
}
