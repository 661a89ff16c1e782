/*
 * Button handler that restarts the page's repair, then reports a fixed action id, and consumes the
 * click.
 */
package com.solviren.master.battery;

import android.view.View;

import com.solviren.kingmaster.baseui.dialog.ButtonClickListener;
import com.solviren.kingmaster.network.report.scheduler.FastReportManager;

class RecheckClickListener implements ButtonClickListener
{
	final BatteryRepairPage page;

	RecheckClickListener(BatteryRepairPage page)
	{
		this.page = page;
	}

	@Override
	public boolean OnButtonClick(View view)
	{
		// Repair is restarted before the report is sent.
		page.startRepair();
		FastReportManager.reportActionData(382189);
		return true;
	}
}
