/*
 * Copies each animated percentage into the ball, rounds it to one decimal and clamps it to 0..100,
 * then redraws. For example, 42.37 becomes round(423.7) = 424, which gives 42.4.
 */
package com.solviren.common.uilib;

import android.animation.ValueAnimator;

class PercentageUpdateListener implements ValueAnimator.AnimatorUpdateListener {

	final ParticleBall ball;

	PercentageUpdateListener(ParticleBall ball) {
		super();
		this.ball = ball;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator anim) {
		this.ball.percentage = (Float) anim.getAnimatedValue();
		// Keep one decimal place
		this.ball.percentage = ((float) Math.round(this.ball.percentage * 10f)) / 10f;
		if(this.ball.percentage >= 100f) {
			this.ball.percentage = 100f;
		}

		if(this.ball.percentage < 0f) {
			this.ball.percentage = 0f;
		}

		this.ball.invalidate();
	}
}
