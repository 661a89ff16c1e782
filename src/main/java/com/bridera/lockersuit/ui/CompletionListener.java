package com.bridera.lockersuit.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * The ball's close ended: the spin stops and the completion runs.
 */
class CompletionListener extends AnimatorListenerAdapter {
	final OneKeyClearBallView view;
	final Runnable completion;

	CompletionListener(OneKeyClearBallView view, Runnable completion) {
		this.view = view;
		this.completion = completion;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		view.spinAnimator.cancel();
		view.isDone = true;
		if (completion != null) {
			completion.run();
		}
	}
}
