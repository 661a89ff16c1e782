/*
 * Plays the float view's dismiss with the given listener, whose onAnimationEnd then finishes the
 * activity; it reads pageView when it runs, not when it is posted.
 */
package com.solviren.master.main.ui.shortcut;

import com.solviren.common.animation.util.AnimationListenerAdapter;

class PageAnimationRunnable implements Runnable {
	PageAnimationRunnable(MemoryShortcutActivity activity, AnimationListenerAdapter listener) {
		this.activity = activity;
		this.listener = listener;
	}

	@Override
	public void run() {
		activity.pageView.dismiss(listener);
	}

	private final AnimationListenerAdapter listener;
	private final MemoryShortcutActivity activity;
}
