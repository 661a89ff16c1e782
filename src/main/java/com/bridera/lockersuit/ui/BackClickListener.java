package com.bridera.lockersuit.ui;

import android.view.View;

import com.bridera.lockersuit.ui.mainpage.MainPageManager;

/**
 * The clean result's back arrow: the result page closes.
 */
class BackClickListener implements View.OnClickListener {
	final OneKeyClearResultView view;

	BackClickListener(OneKeyClearResultView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		MainPageManager.getInstance().closeCurrentPage();
	}
}
