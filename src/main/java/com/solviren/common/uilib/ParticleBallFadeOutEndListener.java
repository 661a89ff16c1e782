/*
 * When the fade animation ends, clears fading and restores full fill alpha. It resets the fade
 * shape to fadeStartWidth by the standard height, redraws, and then calls fadeEndCallback if
 * present.
 */
package com.solviren.common.uilib;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class ParticleBallFadeOutEndListener extends AnimatorListenerAdapter {

	final ParticleBall ball;

	ParticleBallFadeOutEndListener(ParticleBall ball) {
		super();
		this.ball = ball;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		super.onAnimationEnd(animation);
		this.ball.fading = false;
		this.ball.state.fillAlpha = 255;
		float height = this.ball.ballRadius * 1.16f * 0.310f;
		this.ball.updateFadeShape(this.ball.fadeShape, this.ball.fadeStartWidth, height);
		this.ball.shapeHalfHeight = height / 2f;
		this.ball.invalidate();
		if(this.ball.fadeEndCallback != null) {
			this.ball.fadeEndCallback.onComplete();
		}
	}
}
