/*
 * Handles the rate guide's confirm button. When MarketUtils.canRate allows it, it shows the
 * owner's RateNoticeManager, created on first use and reused after that; either way the guide
 * dialog is then cancelled.
 */
package com.solviren.master.main.ui.page;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.solviren.kingmaster.utils.MarketUtils;
import com.solviren.masterlib.network.statics.StatsReporter;

class RateClickListener implements View.OnClickListener {
	final ScoreGuideManager owner;
	final Activity activity;
	final Dialog dialog;

	RateClickListener(final ScoreGuideManager owner, final Activity activity, final Dialog dialog) {
		this.owner = owner;
		this.activity = activity;
		this.dialog = dialog;
	}

	public void onClick(View v) {
		StatsReporter.report(382004);
		if (MarketUtils.canRate(this.activity)) {
			if (owner.rateDialog == null) {
				// Built from the owner's activity, not from this listener's.
				owner.rateDialog = new RateNoticeManager(owner.activity);
			}
			owner.rateDialog.show();
		}
		if (dialog != null && dialog.isShowing()) {
			dialog.cancel();
		}
	}
}
