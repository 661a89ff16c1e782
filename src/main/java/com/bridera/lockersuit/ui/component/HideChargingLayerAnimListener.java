package com.bridera.lockersuit.ui.component;

import android.view.View;
import android.view.animation.Animation;

/**
 * The charging layer is gone once it faded out.
 */
class HideChargingLayerAnimListener implements Animation.AnimationListener {
	final GrowthBallView view;

	HideChargingLayerAnimListener(GrowthBallView view) {
		this.view = view;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		view.chargingLayer.setVisibility(View.GONE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
