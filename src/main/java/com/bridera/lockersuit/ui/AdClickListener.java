package com.bridera.lockersuit.ui;

import android.view.View;

/**
 * Keeps taps on the clean page from reaching the lock screen under it.
 */
class AdClickListener implements View.OnClickListener {
	@Override
	public void onClick(View v) {
	}
}
