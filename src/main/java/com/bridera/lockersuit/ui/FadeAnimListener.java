package com.bridera.lockersuit.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * The sky's change ended: the callback given to start runs.
 */
class FadeAnimListener extends AnimatorListenerAdapter {
	final GradientView view;

	FadeAnimListener(GradientView view) {
		this.view = view;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		if (view.endCallback != null) {
			view.endCallback.run();
		}
	}
}
