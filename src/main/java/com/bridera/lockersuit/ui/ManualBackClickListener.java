package com.bridera.lockersuit.ui;

import android.view.View;

import com.bridera.lockersuit.ui.mainpage.MainPageManager;

/**
 * The manual clean page's back arrow: the page closes.
 */
class ManualBackClickListener implements View.OnClickListener {
	final ManualClearView view;

	ManualBackClickListener(ManualClearView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		MainPageManager.getInstance().closeCurrentPage();
	}
}
