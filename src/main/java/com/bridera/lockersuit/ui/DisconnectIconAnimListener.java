package com.bridera.lockersuit.ui;

import android.view.View;
import android.view.animation.Animation;

/**
 * Charger out: the charging icon has faded out.
 */
class DisconnectIconAnimListener implements Animation.AnimationListener {
	final LockerPageView view;

	DisconnectIconAnimListener(LockerPageView view) {
		this.view = view;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		view.chargingIcon.setVisibility(View.GONE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
