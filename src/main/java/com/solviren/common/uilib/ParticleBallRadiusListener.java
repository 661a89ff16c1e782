/*
 * Copies each animated float into the shared state's radius without invalidating, so the change
 * shows on the next redraw, such as RenderThread's periodic postInvalidate.
 */
package com.solviren.common.uilib;

import android.animation.ValueAnimator;

class ParticleBallRadiusListener implements ValueAnimator.AnimatorUpdateListener {

	final ParticleBall ball;

	ParticleBallRadiusListener(ParticleBall ball) {
		super();
		this.ball = ball;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animator) {
		float radius = (Float) animator.getAnimatedValue();
		this.ball.state.radius = radius;
	}
}
