/*
 * Runnable that scrolls the layer's scroll view back to its top when it runs.
 */
package com.solviren.master.main.ui.page.layer;

class ScrollToTopTask implements Runnable
{

    final BatteryModeLayer layer;

    ScrollToTopTask(BatteryModeLayer layer)
    {
        this.layer = layer;
    }

    @Override
    public void run()
    {
        layer.scrollView.scrollTo(0, 0);
    }

}
