/*
 * Turns the grid's progress reports into screen updates. The bar and the button's percentage
 * follow each value, and at 100 the page moves on according to the grid's state. State 2 ends a
 * check: the bar turns red, the button shows the repair label and the summary dialog opens. State
 * 4 ends the whole run with the done label and the completion animation.
 */
package com.solviren.master.battery;

import com.solviren.common.framework.app.AppContextHolder;
import com.solviren.kingmaster.network.report.scheduler.FastReportManager;
import com.solviren.kingmaster.utils.BatteryUtils;
import com.kingstudio.purify.R;

class RepairProgressListener
    implements ProgressListener
{
    final BatteryRepairPage page;

    RepairProgressListener(BatteryRepairPage batteryRepairPage)
    {
        page = batteryRepairPage;
    }

    public void onProgress(int progress)
    {
        if(page.progressBar != null)
            page.progressBar.setProgress(progress);
        // The button reads, for example, "42 %" while running; the branches below replace it at
        // 100.
        if(page.actionButton != null)
            page.actionButton.setText((new StringBuilder()).append(progress).append(" %").toString());
        if(progress == 100)
        {
            // The bar is emptied at 100 so it restarts from zero with its new drawable.
            if(page.progressBar != null)
                page.progressBar.setProgress(0);
            if(page.cellLayout != null)
            {
                int rtdState = page.cellLayout.getRuntimeState();
                switch(rtdState)
                {
                case 2:
                    page.progressBar.setProgressDrawable(AppContextHolder.getResources().getDrawable(R.drawable.battery_progress_red));
                    page.actionButton.setText(R.string.battery_repair);
                    page.titleText.setText(R.string.battery_title_check_done);
                    page.showSummaryDialog();
                    break;
                case 4: // '\004'
                    page.progressBar.setProgressDrawable(AppContextHolder.getResources().getDrawable(R.drawable.battery_progress));
                    page.actionButton.setText(R.string.battery_done);
                    // A last state of 1 shows the no-repair-needed text; any other value shows the
                    // repair-done text and reports an extra event.
                    if(page.cellLayout.getLastRuntimeState() == 1)
                    {
                        page.titleText.setText(R.string.battery_title_finish);
                        page.descText.setText(R.string.battery_title_no_need_repair);
                        page.showDoneAnimation();
                    } else
                    {
                        page.titleText.setText(R.string.battery_title_finish);
                        page.descText.setText(R.string.battery_title_repair_done);
                        page.showDoneAnimation();
                        FastReportManager.reportActionData(382158);
                    }
                    // Runs on both completion paths, after the texts are set.
                    BatteryUtils.markSampleStamp();
                    break;
                }
            }
        }
    }

}
