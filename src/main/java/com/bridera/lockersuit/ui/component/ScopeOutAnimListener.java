package com.bridera.lockersuit.ui.component;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * The tap's ring grew and faded: the end action runs.
 */
class ScopeOutAnimListener extends AnimatorListenerAdapter {
	final LockerIconView iconView;
	final Runnable endAction;

	ScopeOutAnimListener(LockerIconView iconView, Runnable endAction) {
		this.iconView = iconView;
		this.endAction = endAction;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		if (endAction != null) {
			endAction.run();
		}
	}
}
