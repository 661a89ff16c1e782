/*
 * Runnable with an empty run; posting it schedules a task that does nothing.
 */
package com.solviren.master.main.ui.page.layer;

class NoOpTask implements Runnable
{

    final BatteryModeLayer layer;

    NoOpTask(BatteryModeLayer layer)
    {
        this.layer = layer;
    }

    @Override
    public void run()
    {
    }

}
