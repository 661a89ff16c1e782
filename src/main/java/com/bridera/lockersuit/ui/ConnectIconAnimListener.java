package com.bridera.lockersuit.ui;

import android.view.View;
import android.view.animation.Animation;

/**
 * Charger in: the charging icon has faded in and pulses.
 */
class ConnectIconAnimListener implements Animation.AnimationListener {
	final LockerPageView view;

	ConnectIconAnimListener(LockerPageView view) {
		this.view = view;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		view.chargingIcon.setVisibility(View.VISIBLE);
		view.animationFactory.startChargingAnimation(view.appContext, view.chargingIcon);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
