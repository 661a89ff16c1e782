/*
 * Runnable that calls dispatchKill for the current scene type with the view flag off; killQuietly
 * queues it on BackgroundExecutor.
 */
package com.solviren.master.main.ui.page.scenes;

import java.util.List;

class KillQuietTask
    implements Runnable
{
    final ScenesController controller;
    final boolean syncFlag;
    final List apps;
    final KillCallback callback;

    KillQuietTask(ScenesController controller, boolean syncFlag, List apps, KillCallback callback)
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
        // The type is read when the task runs, not when it was queued.
        int type = controller.getSceneType();
        controller.dispatchKill(syncFlag, apps, type, callback, false);
    }
}
