package com.bridera.lockersuit.ui;

import android.view.View;

/**
 * The manual clean page's clear button: the picked apps are stopped.
 */
class ManualClearClickListener implements View.OnClickListener {
	final ManualClearView view;

	ManualClearClickListener(ManualClearView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		new ClearThread(view).start();
	}
}
