package com.bridera.lockersuit.ui.component;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;

import com.bridera.lockersuit.utils.CommonUtils;

/**
 * The ball turned edge-on on its way back: it shows the battery face and turns back.
 */
class FlipOutAnimListener extends AnimatorListenerAdapter {
	final GrowthBallPresenter presenter;

	FlipOutAnimListener(GrowthBallPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		presenter.ballView.setLayoutMode(false, CommonUtils.isCharging());
		presenter.state = GrowthBallPresenter.ClickState.CHAT;
		ObjectAnimator back = ObjectAnimator.ofFloat(presenter.ballView.getAnimationView(), "rotationY", -90f, 0f);
		back.setDuration(presenter.context.getResources().getInteger(com.bridera.lockersuit.R.integer.growth_ball_rotate_90_degree));
		back.addListener(presenter.flipEndListener);
		back.start();
	}
}
