package com.solviren.master.main.ui.page.layer;

import android.view.View;

import com.solviren.kingmaster.baseui.dialog.ButtonClickListener;
import com.solviren.kingmaster.baseui.dialog.CommonDialog;

/**
 * Negative button of the first-time super-mode dialog: closes it and leaves the mode as it was,
 * so the dialog comes again on the next tap.
 */
class BatteryModeCancelListener implements ButtonClickListener
{
    final BatteryModeLayer layer;

    final CommonDialog dialog;

    BatteryModeCancelListener(BatteryModeLayer layer, CommonDialog dialog)
    {
        this.layer = layer;
        this.dialog = dialog;
    }

    @Override
    public boolean OnButtonClick(View v)
    {
        dialog.dismiss();
        return true;
    }
}
