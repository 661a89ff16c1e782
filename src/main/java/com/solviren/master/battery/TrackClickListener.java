/*
 * Button handler that only reports a fixed action id and consumes the click; the stored page is
 * not used.
 */
package com.solviren.master.battery;

import android.view.View;

import com.solviren.kingmaster.baseui.dialog.ButtonClickListener;
import com.solviren.kingmaster.network.report.scheduler.FastReportManager;

class TrackClickListener implements ButtonClickListener
{
	final BatteryRepairPage page;

	TrackClickListener(BatteryRepairPage page)
	{
		this.page = page;
	}

	@Override
	public boolean OnButtonClick(View view)
	{
		FastReportManager.reportActionData(382188);
		return true;
	}
}
