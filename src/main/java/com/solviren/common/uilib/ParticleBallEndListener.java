/*
 * When the bounce animation ends, puts the ball back in its resting state. It clears bouncing,
 * zeroes scale and sizeScale, restores full alpha and the full-width bounce shape, and redraws. It
 * then calls bounceEndCallback if one is set.
 */
package com.solviren.common.uilib;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class ParticleBallEndListener extends AnimatorListenerAdapter {

	final ParticleBall ball;

	ParticleBallEndListener(ParticleBall ball) {
		super();
		this.ball = ball;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		super.onAnimationEnd(animation);
		this.ball.bouncing = false;
		this.ball.state.scale = 0f;
		this.ball.state.alpha = 255;
		this.ball.state.sizeScale = 0f;
		float width = this.ball.ballRadius * 1.16f;
		float height = 0.310f * width;
		this.ball.updateBounceShape(this.ball.bounceShape, width, height);
		this.ball.shapeHalfHeight = height / 2f;
		this.ball.invalidate();
		if(this.ball.bounceEndCallback != null) {
			this.ball.bounceEndCallback.onComplete();
		}
	}
}
