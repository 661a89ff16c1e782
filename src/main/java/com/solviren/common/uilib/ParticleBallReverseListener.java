/*
 * When the expand animation ends, either marks expansion finished or plays expandAnimator
 * backwards. It reverses only if a reverse was requested and is still allowed, and it clears both
 * flags first.
 */
package com.solviren.common.uilib;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class ParticleBallReverseListener extends AnimatorListenerAdapter {

	final ParticleBall ball;

	ParticleBallReverseListener(ParticleBall ball) {
		super();
		this.ball = ball;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		super.onAnimationEnd(animation);
		if(!this.ball.reverseRequested) {
			this.ball.expanding = false;
		}
		else if(this.ball.canReverse) {
			this.ball.canReverse = false;
			this.ball.reverseRequested = false;
			this.ball.expandAnimator.reverse();
		}
	}
}
