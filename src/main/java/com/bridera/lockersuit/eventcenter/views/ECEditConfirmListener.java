package com.bridera.lockersuit.eventcenter.views;

import android.view.View;

import com.bridera.lockersuit.ui.mainpage.MainPageManager;

/**
 * The card editor's done button closes it (each change was already kept).
 */
class ECEditConfirmListener implements View.OnClickListener {
	ECEditConfirmListener(ECEditView view) {
	}

	@Override
	public void onClick(View v) {
		MainPageManager.getInstance().closeCurrentPage();
	}
}
