package com.solviren.master.main.ui.page.layer;

/**
 * Posted when the battery layer is left or stopped: unless it is the layer on screen again by
 * then, its water wave is paused.
 */
class LayerTimerTask implements Runnable
{
    final BatteryModeLayer layer;

    LayerTimerTask(BatteryModeLayer layer)
    {
        this.layer = layer;
    }

    @Override
    public void run()
    {
        if (layer.getScreenState() != layer.getPageId())
        {
            layer.onReset();
        }
    }
}
