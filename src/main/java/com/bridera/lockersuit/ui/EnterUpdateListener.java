package com.bridera.lockersuit.ui;

import android.animation.ValueAnimator;

/**
 * The ball's entry (0 to 1): the count and the outline fade in and the arc opens.
 */
class EnterUpdateListener implements ValueAnimator.AnimatorUpdateListener {
	final OneKeyClearBallView view;

	EnterUpdateListener(OneKeyClearBallView view) {
		this.view = view;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		float value = (Float) animation.getAnimatedValue();
		view.state.textAlpha = (int) (255 * value);
		view.state.outlineAlpha = (int) (255 * value);
		view.state.sweepAngle = 30f * value;
		view.invalidate();
	}
}
