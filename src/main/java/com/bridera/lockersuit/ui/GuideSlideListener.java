package com.bridera.lockersuit.ui;

import android.animation.ValueAnimator;

/** Moves the guide with the slide-up animation's value (its top edge in pixels). */
class GuideSlideListener implements ValueAnimator.AnimatorUpdateListener {
	final LockerPreviewActivity activity;

	GuideSlideListener(LockerPreviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		activity.guideArea.setY((Integer) animation.getAnimatedValue());
	}
}
