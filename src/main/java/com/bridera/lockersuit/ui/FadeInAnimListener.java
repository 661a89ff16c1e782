package com.bridera.lockersuit.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * The lock screen page faded in: it stands fully drawn.
 */
class FadeInAnimListener extends AnimatorListenerAdapter {
	final LockerPageView view;

	FadeInAnimListener(LockerPageView view) {
		this.view = view;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		if (view.findRootView() != null) {
			view.findRootView().setAlpha(1f);
		}
	}
}
