/*
 * Runnable built by BatteryModeChangeListener that applies a loaded mode id to the layer's mode
 * buttons through selectSaveMode.
 */
package com.solviren.master.main.ui.page.layer;

import com.solviren.master.main.ui.page.layer.bean.BatteryModeBean;

class BatteryModeChangeTask implements Runnable
{

    final BatteryModeChangeListener listener;
    final BatteryModeBean bean;

    BatteryModeChangeTask(BatteryModeChangeListener listener, BatteryModeBean bean)
    {
        this.listener = listener;
        this.bean = bean;
    }

    @Override
    public void run()
    {
        int modeId = bean.getBatteryModeId();
        // Skips the update when the layer reports no content view.
        if (listener.layer.getContentView() != null)
        {
            listener.layer.selectSaveMode(modeId);
        }
    }

}
