package com.bridera.lockersuit.ui;

import android.view.View;

/**
 * With no result to animate, the icons row shows after the delay.
 */
class DelayedAnimRunnable implements Runnable {
	final CleanProgressView view;

	DelayedAnimRunnable(CleanProgressView view) {
		this.view = view;
	}

	@Override
	public void run() {
		view.resultIconContainer.setVisibility(View.VISIBLE);
	}
}
