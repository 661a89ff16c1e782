package com.bridera.lockersuit.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * The lock screen page faded out: it is done.
 */
class FadeOutAnimListener extends AnimatorListenerAdapter {
	final LockerPageView view;

	FadeOutAnimListener(LockerPageView view) {
		this.view = view;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		view.notifyFinished();
	}
}
