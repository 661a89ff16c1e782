package com.bridera.lockersuit.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * The ball entered: the dots show and the spin starts.
 */
class EnterEndListener extends AnimatorListenerAdapter {
	final OneKeyClearBallView view;

	EnterEndListener(OneKeyClearBallView view) {
		this.view = view;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		view.state.particlesVisible = true;
		view.spinAnimator.start();
	}
}
