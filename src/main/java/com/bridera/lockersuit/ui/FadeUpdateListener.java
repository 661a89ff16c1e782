package com.bridera.lockersuit.ui;

import android.animation.ValueAnimator;

/**
 * The night sky turning into day: as the value goes from the last layer's index to 0, the upper
 * layers fade out one after another, so the night (top) gives way to dusk and then to day.
 */
class FadeUpdateListener implements ValueAnimator.AnimatorUpdateListener {
	final GradientView view;
	final float startValue;

	FadeUpdateListener(GradientView view, float startValue) {
		this.view = view;
		this.startValue = startValue;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		float value = (Float) animation.getAnimatedValue();
		for (int i = 0; i < view.drawables.length; i++) {
			float alpha = Math.max(0f, Math.min(1f, value - startValue + 1 + i));
			view.drawables[i].setAlpha((int) (255 * alpha));
		}
		view.invalidate();
	}
}
