/*
 * Turns each fade animator frame into the ball's fill alpha and fade shape, then asks for a
 * redraw.
 */
package com.solviren.common.uilib;

import android.animation.ValueAnimator;

class ParticleBallFadeListener implements ValueAnimator.AnimatorUpdateListener {

	final ParticleBall ball;

	ParticleBallFadeListener(ParticleBall ball) {
		super();
		this.ball = ball;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator anim) {
		float value = (Float) anim.getAnimatedValue();
		if(value <= 1f) {
			if(value <= 0.7f) {
				// Fill alpha reaches 0 at value 0.7 and stays there for the rest of the first
				// phase.
				this.ball.state.fillAlpha = ((int) ((1f - value / 0.7f) * 255f));
			}
			else {
				this.ball.state.fillAlpha = 0;
			}

			float progress = this.ball.interpolate(value);
			float height = 0.310f * (this.ball.ballRadius * 1.16f);
			// Width moves linearly from fadeStartWidth at progress 0 to the height at progress 1,
			// so the shape is square before the second phase shrinks it.
			float width = (height - this.ball.fadeStartWidth) * progress + this.ball.fadeStartWidth;
			this.ball.updateFadeShape(this.ball.fadeShape, width, height);
		}
		else if(value <= 2f) {
			float size = (1f - (value - 1f)) * (this.ball.ballRadius * 1.16f * 0.310f);
			this.ball.state.fillAlpha = 0;
			this.ball.updateFadeShape(this.ball.fadeShape, size, size);
			this.ball.shapeHalfHeight = size / 2f;
		}

		this.ball.invalidate();
	}
}
