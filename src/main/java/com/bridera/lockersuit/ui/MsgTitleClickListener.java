package com.bridera.lockersuit.ui;

import android.view.View;

/** The title bar of the message white list goes back. */
class MsgTitleClickListener implements View.OnClickListener {
	final MsgWhiteListActivity activity;

	MsgTitleClickListener(MsgWhiteListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
