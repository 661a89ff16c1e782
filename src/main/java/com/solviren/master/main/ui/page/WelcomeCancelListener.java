/*
 * Welcome dialog's cancel button: it closes the dialog if it is still showing, without calling
 * WelcomeHandler or changing any stored flag.
 */
package com.solviren.master.main.ui.page;

import android.app.Dialog;
import android.view.View;

class WelcomeCancelListener implements View.OnClickListener {
	final ScoreGuideManager owner;
	final Dialog dialog;

	WelcomeCancelListener(final ScoreGuideManager owner, final Dialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	public void onClick(View v) {
		if (dialog != null && dialog.isShowing()) {
			dialog.cancel();
		}
	}
}
