package com.bridera.lockersuit.ui;

import android.view.View;
import android.view.animation.Animation;

/**
 * Charger in: the still battery water has faded out.
 */
class ConnectWaveAnimListener implements Animation.AnimationListener {
	final LockerPageView view;

	ConnectWaveAnimListener(LockerPageView view) {
		this.view = view;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		view.transparentWaveView.setVisibility(View.GONE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
