/*
 * Finishes the shortcut activity when the dismiss animation it is given ends; the activity passes
 * it in for the back key.
 */
package com.solviren.master.main.ui.shortcut;

import android.view.animation.Animation;

import com.solviren.common.animation.util.AnimationListenerAdapter;

class ExitAnimationListener extends AnimationListenerAdapter {
	ExitAnimationListener(MemoryShortcutActivity self) {
		this.activity = self;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.finish();
	}

	private final MemoryShortcutActivity activity;
}
