/*
 * Delayed step after a tap or scene kill. It plays the wave transition, stops the tap view's
 * rotation and applies the extended time.
 */
package com.solviren.master.main.ui.page.layer;

class DelayedRefreshTask implements Runnable
{

    final BatteryModeLayer layer;
    final long delay;

    DelayedRefreshTask(BatteryModeLayer layer, long value)
    {
        this.layer = layer;
        delay = value;
    }

    @Override
    public void run()
    {
        layer.waterWaveView.playTransition();
        layer.tapView.stopRotation();
        // The delay field holds the size passed by postRefresh. The larger of it and
        // selectedAppsSize is used, so 0 and 500 give 500.
        long time = (layer.selectedAppsSize > delay) ? layer.selectedAppsSize : delay;
        if (time > 0)
        {
            // 有效值，才显示剩余续航时间
            layer.applyRemainingTime(time);
        }
    }

}
