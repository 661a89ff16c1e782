/*
 * Runnable posted when there are no apps or no listeners. Each listener's onLoadFinished receives
 * null, so listeners must handle a null list.
 */
package com.solviren.master.main.ui.page.scenes;

import java.util.List;

class NotifyEmptyTask
    implements Runnable
{
    final ScenesController controller;

    NotifyEmptyTask(ScenesController controller)
    {
        super();
        this.controller = controller;
    }

    @Override
    public void run()
    {
        for(SceneListener listener : (List<SceneListener>)controller.listeners)
            listener.onLoadFinished(null);
    }
}
