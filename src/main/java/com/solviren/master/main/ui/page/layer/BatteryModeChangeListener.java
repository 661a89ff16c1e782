/*
 * Receives the mode that BatteryModeManager loads for the layer. A non-null result is handed to a
 * BatteryModeChangeTask posted through BackgroundRunner, which then selects the matching mode
 * button.
 */
package com.solviren.master.main.ui.page.layer;

import com.solviren.common.thread.BackgroundRunner;
import com.solviren.master.main.ui.page.layer.bean.BatteryModeBean;
import com.solviren.master.main.ui.page.layer.mode.ModeLoadCallback;

class BatteryModeChangeListener implements ModeLoadCallback
{

    final BatteryModeLayer layer;

    BatteryModeChangeListener(BatteryModeLayer layer)
    {
        this.layer = layer;
    }

    @Override
    public void onModeLoaded(BatteryModeBean bean)
    {
        if (bean != null)
            BackgroundRunner.post(new BatteryModeChangeTask(this, bean));
    }

}
