/*
 * Handles the good mood answer. It sets isMoodGood before cancelling, so the dismiss that the
 * cancel triggers stores no 'not good' time, then opens the rate guide with the same reason type.
 */
package com.solviren.master.main.ui.page;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.solviren.masterlib.network.statics.StatsReporter;

class MoodGoodClickListener implements View.OnClickListener {
	final ScoreGuideManager owner;
	final Dialog dialog;
	final Activity activity;
	final int type;

	MoodGoodClickListener(final ScoreGuideManager owner, final Dialog dialog, final Activity activity, final int type) {
		this.owner = owner;
		this.dialog = dialog;
		this.activity = activity;
		this.type = type;
	}

	public void onClick(View v) {
		owner.isMoodGood = true;
		StatsReporter.report(382003);
		if (dialog != null && dialog.isShowing()) {
			dialog.cancel();
		}
		owner.showRateGuide(activity, type);
	}
}
