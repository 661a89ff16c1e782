package com.bridera.lockersuit.ui;

import android.view.View;

/** The back button of the clean white list. */
class BackClickListener2 implements View.OnClickListener {
	final ClearWhiteListActivity activity;

	BackClickListener2(ClearWhiteListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
