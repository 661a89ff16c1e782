package com.bridera.lockersuit.ui.fananim;

import android.view.animation.Animation;

/**
 * The boost animation's close ended: the finish listener hears it.
 */
class EndAnimationListener implements Animation.AnimationListener {
	final AccelerateAnimView view;
	final FinishListener listener;

	EndAnimationListener(AccelerateAnimView view, FinishListener listener) {
		this.view = view;
		this.listener = listener;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		if (listener != null) {
			listener.onFinish();
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
