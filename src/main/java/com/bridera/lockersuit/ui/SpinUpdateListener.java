package com.bridera.lockersuit.ui;

import android.animation.ValueAnimator;

/**
 * The ball's spin (0 to 4 per round): the arc turns, the ball pulses and the dots circle.
 */
class SpinUpdateListener implements ValueAnimator.AnimatorUpdateListener {
	final OneKeyClearBallView view;

	SpinUpdateListener(OneKeyClearBallView view) {
		this.view = view;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		float value = (Float) animation.getAnimatedValue();
		BallState state = view.state;
		state.rotation = value * 90f;
		state.sweepAngle = 270f * view.easeOutQuad(value / 4f) + 30f;
		view.updatePulse();
		for (Particle particle : state.particles) {
			particle.update(value);
		}
		view.invalidate();
	}
}
