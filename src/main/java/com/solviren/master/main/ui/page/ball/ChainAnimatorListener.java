/*
 * Relays score-animation events to an optional wrapped listener after updating the ball: on start
 * it sets the ball's started flag and turns scaling on, on end it clears started, and each event
 * then reaches the delegate when it is not null.
 */
package com.solviren.master.main.ui.page.ball;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class ChainAnimatorListener extends AnimatorListenerAdapter {
	
	final AnimatorListenerAdapter delegate;
	final GlobalBall owner;

	ChainAnimatorListener(GlobalBall ball, AnimatorListenerAdapter delegate) {
		super();
		owner = ball;
		this.delegate = delegate;
	}

	@Override
	public void onAnimationStart(Animator animation) {
		super.onAnimationStart(animation);
	    /** 开启缩放效果 */
		owner.setStarted(true);
		owner.setShowScale(true);
		if (delegate != null) {
			delegate.onAnimationStart(animation);
		}
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		super.onAnimationEnd(animation);
		owner.setStarted(false);
		if (delegate != null) {
			delegate.onAnimationEnd(animation);
		}
	}

}
