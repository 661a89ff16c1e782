/*
 * Welcome dialog's confirm button: it first hands the activity to WelcomeHandler.handleConfirm,
 * then cancels the dialog if it is still showing; if the handler throws, the cancel is not
 * reached.
 */
package com.solviren.master.main.ui.page;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.solviren.kingmaster.welcome.WelcomeHandler;

class WelcomeConfirmListener implements View.OnClickListener {
	final ScoreGuideManager owner;
	final Activity activity;
	final Dialog dialog;

	WelcomeConfirmListener(final ScoreGuideManager owner, final Activity activity, final Dialog dialog) {
		this.owner = owner;
		this.activity = activity;
		this.dialog = dialog;
	}

	public void onClick(View v) {

		WelcomeHandler.handleConfirm(activity);

		if (dialog != null && dialog.isShowing()) {
			dialog.cancel();
		}
	}
}
