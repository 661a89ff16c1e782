/*
 * At the end of the percentage animation, reapplies the current percentage without animation and
 * redraws. It then calls the AnimEndCallback's onEnd if one was given.
 */
package com.solviren.common.uilib;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class PercentageAnimEndListener extends AnimatorListenerAdapter {

	final AnimEndCallback callback;
	final ParticleBall ball;

	PercentageAnimEndListener(ParticleBall ball, AnimEndCallback callback) {
		super();
		this.ball = ball;
		this.callback = callback;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		this.ball.setPercentageWithoutAnimation(this.ball.percentage);
		this.ball.invalidate();
		if(this.callback == null) {
			return;
		}

		this.callback.onEnd();
	}
}
