/*
 * Animation listener that runs a stored action when the animation ends; translateView attaches it
 * so follow-up work starts after its slide.
 */
package com.solviren.masterlib.notifycenter.ui.notification;

import android.view.animation.Animation;

class AnimationEndRunnableA extends SimpleAnimationListener {
	final SwipeDismissHelper owner;
	final Runnable endAction;

	AnimationEndRunnableA(SwipeDismissHelper owner, Runnable endAction) {
		this.owner = owner;
		this.endAction = endAction;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		endAction.run();
	}
}
