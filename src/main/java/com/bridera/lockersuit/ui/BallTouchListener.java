package com.bridera.lockersuit.ui;

import android.view.MotionEvent;
import android.view.View;

/**
 * A tap on the clean ball starts the clean, unless one ran or runs.
 */
class BallTouchListener implements View.OnTouchListener {
	final OneKeyClearView view;

	BallTouchListener(OneKeyClearView view) {
		this.view = view;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP && !view.cleaning && !view.finished) {
			view.cleaning = true;
			view.startClean();
		}
		return true;
	}
}
