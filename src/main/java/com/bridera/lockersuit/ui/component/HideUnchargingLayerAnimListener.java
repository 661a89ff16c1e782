package com.bridera.lockersuit.ui.component;

import android.view.View;
import android.view.animation.Animation;

/**
 * The uncharged layer is gone once it faded out.
 */
class HideUnchargingLayerAnimListener implements Animation.AnimationListener {
	final GrowthBallView view;

	HideUnchargingLayerAnimListener(GrowthBallView view) {
		this.view = view;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		view.unchargingLayer.setVisibility(View.GONE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
