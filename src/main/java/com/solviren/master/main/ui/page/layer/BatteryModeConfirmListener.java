/*
 * Positive-button handler of the super-save confirmation dialog. It marks the tip as shown, turns
 * the save switch on, selects super mode, records the mode and closes the dialog.
 */
package com.solviren.master.main.ui.page.layer;

import android.view.View;

import com.solviren.kingmaster.baseui.dialog.CommonDialog;
import com.solviren.kingmaster.baseui.dialog.ButtonClickListener;
import com.solviren.master.main.ui.page.layer.mode.BatteryModeManager;

class BatteryModeConfirmListener implements ButtonClickListener
{

    final BatteryModeLayer layer;

    final CommonDialog dialog;

    BatteryModeConfirmListener(BatteryModeLayer layer, CommonDialog dialog)
    {
        this.layer = layer;
        this.dialog = dialog;
    }

    @Override
    public boolean OnButtonClick(View v)
    {
        // Once the tip is marked as shown, later taps on the super button take the direct branch
        // in onClick and skip the dialog.
        BatteryModeManager.getInstance().setSuperModeTipShown();
        layer.setBatterySaveEnabled(true);
        layer.selectSuperSave();
        layer.recordCurrentMode();
        dialog.dismiss();
        return true;
    }

}
