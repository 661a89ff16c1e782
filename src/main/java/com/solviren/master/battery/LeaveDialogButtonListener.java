/*
 * Dismisses the leave dialog when its cancel button is pressed and returns true. The grid and the
 * page are left as they were, so the current run carries on.
 */
package com.solviren.master.battery;

import android.view.View;

import com.solviren.kingmaster.baseui.dialog.CommonDialog;
import com.solviren.kingmaster.baseui.dialog.ButtonClickListener;

class LeaveDialogButtonListener
    implements ButtonClickListener
{
    final CommonDialog dialog;
    final BatteryRepairPage page;

    LeaveDialogButtonListener(BatteryRepairPage batteryRepairPage, CommonDialog commonDialog)
    {
        page = batteryRepairPage;
        dialog = commonDialog;
    }

    public boolean OnButtonClick(View view)
    {
        dialog.dismiss();
        return true;
    }
}
