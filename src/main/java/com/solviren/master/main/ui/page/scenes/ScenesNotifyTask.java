/*
 * Runnable posted by updateScene that tells the change listener the old and new scene types.
 */
package com.solviren.master.main.ui.page.scenes;

class ScenesNotifyTask
    implements Runnable
{
    final ScenesManager manager;
    final int fromScene;
    final int toScene;

    ScenesNotifyTask(ScenesManager manager, int fromScene, int toScene)
    {
        super();
        this.manager = manager;
        this.fromScene = fromScene;
        this.toScene = toScene;
    }

    @Override
    public void run()
    {
        // The listener is read when the task runs, so one set after posting is still called, and
        // with none set nothing happens.
        if(manager.changeListener != null)
            manager.changeListener.onSceneChanged(fromScene, toScene);
    }
}
