/*
 * Builds the summary dialog shown after a battery check, filling in counts and percentages of low,
 * inactive and healthy cells out of a fixed 90, plus a tip with the total of problem cells.
 * Percentages come from formatTip, which must run for the low and inactive rows before the healthy
 * one, since the healthy percent is whatever those two calls left of 100.
 */
package com.solviren.master.battery;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solviren.kingmaster.baseui.dialog.CustomViewDialog;
import com.kingstudio.purify.R;

class CheckDoneDialog extends CustomViewDialog
{
	final BatteryRepairPage page;
	/**
	 * Starts at 100 and each non-healthy row subtracts its rounded percent.
	 */
	private int remainingPercent = 100;
	public CheckDoneDialog(BatteryRepairPage page, Context context)
	{
		super(context);
		this.page = page;
	}

	@Override
	protected View createView(ViewGroup viewGroup)
	{
		View contentView = getLayoutInflater().inflate(R.layout.battery_repair_check_done_dialog, viewGroup, false);
		TextView batteryLowText = (TextView) contentView.findViewById(R.id.battery_low_text);
		TextView batteryInactiveText = (TextView) contentView.findViewById(R.id.battery_inactive_text);
		TextView batteryOkText = (TextView) contentView.findViewById(R.id.battery_ok_text);
		TextView tipText = (TextView) contentView.findViewById(R.id.battery_tip);

		batteryLowText.setText(formatTip(R.string.battery_check_done_tip_low,page.lowCellIndexes.size(), false));
		batteryInactiveText.setText(formatTip(R.string.battery_check_done_tip_inactive,page.inactiveCellIndexes.size(), false));
		// Healthy count is 90 minus both problem counts.
		batteryOkText.setText(formatTip(R.string.battery_check_done_tip_healthy,(90 - page.lowCellIndexes.size() - page.inactiveCellIndexes.size()), true));

		tipText.setText(String.format(page.getString(2131165272L), page.lowCellIndexes.size() + page.inactiveCellIndexes.size()));

		return contentView;
	}

	private String formatTip(int resId, int count, boolean healthy)
	{
		int percent = 0;
		if(healthy)
			percent = this.remainingPercent;
		else
		{
			// Example: 5 low cells gives round(5 / 90 * 100) = 6, leaving 94 for the healthy row.
			percent = Math.round(1.0f * count / 90 * 100);
			this.remainingPercent -= percent;
		}

		// Format arguments are the count, the total 90 and the percent.
		return page.getFormattedString(resId, count, 90, percent);
	}
}
