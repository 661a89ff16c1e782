/*
 * Same as StartKillListTask but kills all apps; the memory baseline is taken first.
 */
package com.solviren.master.main.ui.page.scenes;

class StartKillTask
    implements Runnable
{
    final AccessKillController controller;

    StartKillTask(AccessKillController controller)
    {
        super();
        this.controller = controller;
    }

    @Override
    public void run()
    {
        controller.markStartTime();
        controller.accessKiller.killAll();
    }
}
