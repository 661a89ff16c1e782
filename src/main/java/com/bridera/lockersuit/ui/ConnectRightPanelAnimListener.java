package com.bridera.lockersuit.ui;

import android.view.View;
import android.view.animation.Animation;

/**
 * Charger in: the battery panel has faded out.
 */
class ConnectRightPanelAnimListener implements Animation.AnimationListener {
	final LockerPageView view;

	ConnectRightPanelAnimListener(LockerPageView view) {
		this.view = view;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		view.rightPanelView.setVisibility(View.GONE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
