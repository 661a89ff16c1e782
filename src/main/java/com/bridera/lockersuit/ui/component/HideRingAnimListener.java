package com.bridera.lockersuit.ui.component;

import android.view.View;
import android.view.animation.Animation;

/**
 * The charge ring stops and is gone once it faded out.
 */
class HideRingAnimListener implements Animation.AnimationListener {
	final GrowthBallView view;

	HideRingAnimListener(GrowthBallView view) {
		this.view = view;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		view.animHelper.stopRotation(view.chargeRing);
		view.chargeRing.setVisibility(View.GONE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
