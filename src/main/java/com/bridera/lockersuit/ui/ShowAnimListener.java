package com.bridera.lockersuit.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * The lock screen page's content came in: it shows.
 */
class ShowAnimListener extends AnimatorListenerAdapter {
	final LockerPageView view;

	ShowAnimListener(LockerPageView view) {
		this.view = view;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		if (view.findRootView() != null) {
			view.findRootView().setVisibility(android.view.View.VISIBLE);
		}
	}
}
