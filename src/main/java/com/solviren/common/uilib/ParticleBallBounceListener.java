/*
 * Turns each frame of the bounce animator into changes to the ball's shared state: alpha, bounce
 * shape size, overall scale and sizeScale. It then asks the ball to redraw.
 */
package com.solviren.common.uilib;

import android.animation.ValueAnimator;

class ParticleBallBounceListener implements ValueAnimator.AnimatorUpdateListener {

	final ParticleBall ball;

	ParticleBallBounceListener(ParticleBall ball) {
		super();
		this.ball = ball;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator anim) {
		float value = (Float) anim.getAnimatedValue();
		// First half shrinks and fades the bounce shape, second half collapses it
		if(value <= 1f) {
			if(value <= 0.7f) {
				// Alpha falls linearly from 255 at value 0 to 0 at value 0.7; e.g. 0.35 gives (1 -
				// 0.5) * 255 = 127.
				this.ball.state.alpha = ((int) ((1f - value / 0.7f) * 255f));
			}
			else {
				this.ball.state.alpha = 0;
			}

			float progress = this.ball.interpolate(value);
			float width = this.ball.ballRadius * 1.16f;
			// Width narrows from 1.16 radii down to 0.31 of that as progress goes from 0 to 1,
			// while height stays at 0.31 of it, so at progress 1 the shape is square.
			this.ball.updateBounceShape(this.ball.bounceShape, width - 0.690f * width * progress, 0.310f * width);
		}
		else if(value <= 2f) {
			// Shrinks that square from its full 0.31 size to zero as value goes from 1 to 2.
			float size = (1f - (value - 1f)) * (this.ball.ballRadius * 1.16f * 0.310f);
			this.ball.state.alpha = 0;
			this.ball.updateBounceShape(this.ball.bounceShape, size, size);
			this.ball.shapeHalfHeight = size / 2f;
		}

		// Scale drops from 1 at value 0 to 0 at value 2.
		this.ball.state.scale = 1f - value / 2f;
		if(value >= 1.8f) {
			this.ball.state.sizeScale = 1f;
		}
		else {
			this.ball.state.sizeScale = this.ball.interpolate(value / 1.8f);
		}

		this.ball.invalidate();
	}
}
