/*
 * When the page's dismiss animation ends, finishes the activity reached through the page listener,
 * then opens the follow-up page that finishWithAction picks.
 */
package com.solviren.master.main.ui.shortcut;

import android.view.animation.Animation;

import com.solviren.common.animation.util.AnimationListenerAdapter;

class FinishAndActionAnimationListener extends AnimationListenerAdapter {
	FinishAndActionAnimationListener(MemoryPageListener pageListener) {
		this.pageListener = pageListener;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		pageListener.activity.finish();
		pageListener.activity.finishWithAction();
	}

	private final MemoryPageListener pageListener;
}
