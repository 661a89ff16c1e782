package com.bridera.lockersuit.ui;

import android.view.View;

/** The back button of the clean white list. */
class WhiteListBackClickListener implements View.OnClickListener {
	final ClearWhiteListActivity activity;

	WhiteListBackClickListener(ClearWhiteListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
