/*
 * Handles the title bar's back button. During a run (any grid state except 0 and 4) it asks
 * through the leave dialog; otherwise it finishes the activity at once, the same test
 * onBackPressed uses.
 */
package com.solviren.master.battery;

import android.view.View;

class CloseButtonListener
    implements android.view.View.OnClickListener
{
    final BatteryRepairPage page;

    CloseButtonListener(BatteryRepairPage batteryRepairPage)
    {
        page = batteryRepairPage;
    }

    public void onClick(View v)
    {
        if(page.cellLayout != null && page.cellLayout.getRuntimeState() != 0 && page.cellLayout.getRuntimeState() != 4)
            page.showLeaveDialog();
        else
            page.getActivity().finish();
    }
}
