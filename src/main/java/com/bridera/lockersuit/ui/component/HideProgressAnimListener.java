package com.bridera.lockersuit.ui.component;

import android.view.View;
import android.view.animation.Animation;

/**
 * The uncharged level ring is gone once it faded out.
 */
class HideProgressAnimListener implements Animation.AnimationListener {
	final GrowthBallView view;

	HideProgressAnimListener(GrowthBallView view) {
		this.view = view;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		view.unchargingProgress.setVisibility(View.GONE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
