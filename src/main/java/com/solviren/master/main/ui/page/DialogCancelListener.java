/*
 * Click handler for the rate guide's cancel button; it cancels its dialog only when the dialog
 * exists and is still showing, and otherwise does nothing.
 */
package com.solviren.master.main.ui.page;

import android.app.Dialog;
import android.view.View;

class DialogCancelListener implements View.OnClickListener {
	final ScoreGuideManager owner;
	final Dialog dialog;

	DialogCancelListener(final ScoreGuideManager owner, final Dialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	public void onClick(View v) {
		if (dialog != null && dialog.isShowing()) {
			dialog.cancel();
		}
	}
}
