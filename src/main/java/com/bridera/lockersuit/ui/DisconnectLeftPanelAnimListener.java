package com.bridera.lockersuit.ui;

import android.view.View;
import android.view.animation.Animation;

/**
 * Charger out: the charging panel has faded out.
 */
class DisconnectLeftPanelAnimListener implements Animation.AnimationListener {
	final LockerPageView view;

	DisconnectLeftPanelAnimListener(LockerPageView view) {
		this.view = view;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		view.leftPanelView.setVisibility(View.GONE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
