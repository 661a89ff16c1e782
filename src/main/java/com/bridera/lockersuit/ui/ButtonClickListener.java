package com.bridera.lockersuit.ui;

import android.view.View;

import com.bridera.lockersuit.ui.mainpage.MainPageManager;

/**
 * The clean page's OK button: the page closes.
 */
class ButtonClickListener implements View.OnClickListener {
	final CleanProgressView view;

	ButtonClickListener(CleanProgressView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		view.release();
		MainPageManager.getInstance().closeCurrentPage();
	}
}
