/*
 * Runnable posted by notifyKillFinished that passes the position and freed amount to each
 * listener's onKillFinished. The scene 1 and scene 3 killers pass -1 as position.
 */
package com.solviren.master.main.ui.page.scenes;

import java.util.List;

class NotifyUpdateTask
    implements Runnable
{
    final ScenesController controller;
    final int index;
    final long size;

    NotifyUpdateTask(ScenesController controller, int index, long size)
    {
        super();
        this.controller = controller;
        this.index = index;
        this.size = size;
    }

    @Override
    public void run()
    {
        for(SceneListener listener : (List<SceneListener>)controller.listeners)
            listener.onKillFinished(index, size);
    }
}
