package com.bridera.lockersuit.ui;

import android.view.KeyEvent;
import android.view.View;

/**
 * Back on the floating lock screen page closes its open panel (weather detail, manual clean)
 * and is used up either way: it never leaves the lock screen.
 */
class LockerFloatKeyListener implements View.OnKeyListener {
	final LockerFloatView view;

	LockerFloatKeyListener(LockerFloatView view) {
		this.view = view;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (event.getAction() == KeyEvent.ACTION_UP) {
				view.hideAllPanels();
			}
			return true;
		}
		return false;
	}
}
