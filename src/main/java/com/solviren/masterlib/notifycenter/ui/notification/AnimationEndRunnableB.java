/*
 * Animation listener that runs a stored action when the animation ends; setAnimationEndAction
 * attaches it, so animateSlide's end work waits for the slide and fade.
 */
package com.solviren.masterlib.notifycenter.ui.notification;

import android.view.animation.Animation;

class AnimationEndRunnableB extends SimpleAnimationListener {
	final SwipeDismissHelper owner;
	final Runnable endAction;

	AnimationEndRunnableB(SwipeDismissHelper owner, Runnable endAction) {
		this.owner = owner;
		this.endAction = endAction;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// 动画必须先结束，runnable才执行
		endAction.run();
	}
}
