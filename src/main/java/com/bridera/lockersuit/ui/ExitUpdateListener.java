package com.bridera.lockersuit.ui;

import android.animation.ValueAnimator;

/**
 * The ball's close (0 to 7): the arc closes into a full ring, the dots and the text fade.
 */
class ExitUpdateListener implements ValueAnimator.AnimatorUpdateListener {
	final OneKeyClearBallView view;

	ExitUpdateListener(OneKeyClearBallView view) {
		this.view = view;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		float fraction = (Float) animation.getAnimatedValue() / 7f;
		BallState state = view.state;
		state.sweepAngle = state.sweepAngle + (360f - state.sweepAngle) * fraction;
		state.particlesVisible = fraction < 0.5f;
		state.textAlpha = (int) (255 * (1 - fraction));
		view.invalidate();
	}
}
