package com.bridera.lockersuit.ui.component;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * A flip ended: the ball stands straight.
 */
class FlipEndAnimListener extends AnimatorListenerAdapter {
	final GrowthBallPresenter presenter;

	FlipEndAnimListener(GrowthBallPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		presenter.ballView.getAnimationView().setRotationY(0f);
	}
}
