package com.bridera.lockersuit.ui;

import android.view.View;
import android.view.animation.Animation;

/**
 * Charger out: the still battery water has faded in.
 */
class DisconnectWaveAnimListener implements Animation.AnimationListener {
	final LockerPageView view;

	DisconnectWaveAnimListener(LockerPageView view) {
		this.view = view;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		view.transparentWaveView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
