package com.bridera.lockersuit.ui;

import android.view.View;

import com.bridera.lockersuit.ViewIds;

/**
 * The manual clean page's clear button: the picked apps are stopped. On the lock screen page it
 * also takes the page's manual clean panel away, as does the panel's back arrow.
 */
class ManualClearClickListener implements View.OnClickListener {
	final ManualClearView view;
	final LockerPageView page;

	ManualClearClickListener(ManualClearView view) {
		this.view = view;
		this.page = null;
	}

	ManualClearClickListener(LockerPageView page) {
		this.view = null;
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		ManualClearView clearView = page != null ? page.manualClearView : view;
		if (clearView != null && v.getId() == ViewIds.clear_button) {
			new ClearThread(clearView).start();
		}
		if (page != null) {
			page.hideManualClearView();
		}
	}
}
