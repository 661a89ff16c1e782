/*
 * Becomes the mood dialog's confirm action after a 'not good' answer; it only cancels that dialog
 * if it is still showing.
 */
package com.solviren.master.main.ui.page;

import android.view.View;

class MeetLaterClickListener implements View.OnClickListener {
	final MoodBadClickListener owner;

	MeetLaterClickListener(final MoodBadClickListener owner) {
		this.owner = owner;
	}

	public void onClick(View v) {
		if (owner.dialog != null && owner.dialog.isShowing()) {
			owner.dialog.cancel();
		}
	}
}
