package com.bridera.lockersuit.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * The lock screen page's content went out: it hides.
 */
class HideAnimListener extends AnimatorListenerAdapter {
	final LockerPageView view;

	HideAnimListener(LockerPageView view) {
		this.view = view;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		if (view.findRootView() != null) {
			view.findRootView().setVisibility(android.view.View.GONE);
		}
	}
}
