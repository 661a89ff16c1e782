package com.bridera.lockersuit.ui.component;

import android.view.View;
import android.view.animation.Animation;

/**
 * The charge ring stays and turns once it faded in.
 */
class ShowRingAnimListener implements Animation.AnimationListener {
	final GrowthBallView view;

	ShowRingAnimListener(GrowthBallView view) {
		this.view = view;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		view.chargeRing.setVisibility(View.VISIBLE);
		view.animHelper.startRotation(view.getContext(), view.chargeRing);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
