package com.solviren.masterlib.layer.view;

import android.animation.ValueAnimator;

/**
 * The purify animation runs 0 to 2: over the first half the stopped text and icon slide out and
 * the button text fades, over the second half the open button shrinks to nothing.
 */
class PurifyUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final MagicBallView view;

    PurifyUpdateListener(MagicBallView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        float value = ((Float) animator.getAnimatedValue()).floatValue();
        float first = Math.min(value, 1f);
        view.ballState.stopProgress = first;
        view.ballState.openTextAlpha = (int) (255 * (1f - first));
        if (value > 1f) {
            float scale = 2f - value;
            float width = view.diameter * scale;
            float height = view.diameter * 0.31f * scale;
            view.setBallRect(view.ballRect, width, height);
            view.cornerRadius = height / 2;
        }
        view.invalidate();
    }
}
