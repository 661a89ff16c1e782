/*
 * Finishes the activity reached through the page listener when the dismiss animation ends, without
 * opening another page; used for an optimized result click.
 */
package com.solviren.master.main.ui.shortcut;

import android.view.animation.Animation;

import com.solviren.common.animation.util.AnimationListenerAdapter;

class FinishAnimationListener extends AnimationListenerAdapter {
	FinishAnimationListener(MemoryPageListener pageListener) {
		this.pageListener = pageListener;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		pageListener.activity.finish();
	}

	private final MemoryPageListener pageListener;
}
