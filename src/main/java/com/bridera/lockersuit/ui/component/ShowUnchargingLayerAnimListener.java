package com.bridera.lockersuit.ui.component;

import android.view.View;
import android.view.animation.Animation;

/**
 * The uncharged layer stays once it faded in.
 */
class ShowUnchargingLayerAnimListener implements Animation.AnimationListener {
	final GrowthBallView view;

	ShowUnchargingLayerAnimListener(GrowthBallView view) {
		this.view = view;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		view.unchargingLayer.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
