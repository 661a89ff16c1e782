/*
 * Acts on the main button according to the grid's runtime state: it starts the check, starts the
 * repair or closes the screen. In any other state, such as a running check or repair, a press does
 * nothing.
 */
package com.solviren.master.battery;

import android.view.View;

import com.solviren.kingmaster.network.report.scheduler.FastReportManager;
import com.solviren.master.main.ui.floatwindow.guide.GlobalPrefs;
import com.kingstudio.purify.R;

class RepairButtonListener
    implements android.view.View.OnClickListener
{
    final BatteryRepairPage page;
    RepairButtonListener(BatteryRepairPage batteryRepairPage)
    {
        page = batteryRepairPage;
    }

    public void onClick(View v)
    {
        // All three views are set in initView, and before that a press is ignored.
        if(page.cellLayout != null && page.titleText != null && page.actionButton != null)
        {
            int rtdState = page.cellLayout.getRuntimeState();
            switch(rtdState)
            {
            // not started to detect
            case 0:
                page.cellLayout.startCheck();
                page.titleText.setText(R.string.battery_title_checking);
                FastReportManager.reportActionData(382149);
                // Stores when detection started under "battery_detect_millis"; commit writes
                // synchronously.
                GlobalPrefs.getPrefs().edit().putLong("battery_detect_millis", System.currentTimeMillis()).commit();
                // The second event is reported only when the grid has cells to fix, that is, when
                // either index list is non-empty.
                if((page.inactiveCellIndexes == null || page.inactiveCellIndexes.isEmpty()) && (page.lowCellIndexes == null || page.lowCellIndexes.isEmpty()))
                {
                    break;
                } else
                {
                    FastReportManager.reportActionData(382157);
                    break;
                }
            case 2:
                page.startRepair();
                break;
            case 4:
                // State 4 comes after completion, when the button reads done.
                page.getActivity().finish();
                break;
            }
        }
    }
}
