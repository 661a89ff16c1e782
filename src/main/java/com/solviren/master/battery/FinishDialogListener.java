/*
 * Button handler that dismisses its dialog, then finishes the page's activity, and returns true
 * from the click callback.
 */
package com.solviren.master.battery;

import android.view.View;

import com.solviren.kingmaster.baseui.dialog.ButtonClickListener;
import com.solviren.kingmaster.baseui.dialog.CommonDialog;

class FinishDialogListener implements ButtonClickListener
{
	final BatteryRepairPage page;
	final CommonDialog dialog;

	FinishDialogListener(BatteryRepairPage page, CommonDialog dialog)
	{
		this.page = page;
		this.dialog = dialog;
	}

	@Override
	public boolean OnButtonClick(View view)
	{
		// The dialog is dismissed before its activity is finished.
		dialog.dismiss();
		page.getActivity().finish();
		return true;
	}
}
