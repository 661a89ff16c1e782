package com.bridera.lockersuit.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * A slide of the lock screen page sprang back: it stands in its place again.
 */
class ResetAnimListener extends AnimatorListenerAdapter {
	final LockerPageView view;

	ResetAnimListener(LockerPageView view) {
		this.view = view;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		if (view.findRootView() != null) {
			view.findRootView().setTranslationX(0f);
			view.findRootView().setTranslationY(0f);
		}
	}
}
