package com.solviren.master.main.ui.page.layer;

import android.animation.ValueAnimator;

import com.solviren.common.utils.misc.ThemeUtil;

/**
 * Maps the animated value onto the main layer's progress in three bands. For values up to 1,
 * progress eases down from 99.9 by offsetDelta times the value, rounded to one decimal. Above 1
 * and up to 3, it holds at 99.9 minus offsetDelta. Above 3 and up to 5, only the rotation is
 * updated, and values above 5 change nothing.
 */
class PurifyProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final PurifyMainLayer layer;

    PurifyProgressUpdateListener(PurifyMainLayer l) {
        this.layer = l;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float percent = ((Float) animation.getAnimatedValue()).floatValue();
        if (percent <= 1.0F) {
            // Example: offsetDelta 10 and value 0.5 give 99.9 - 5 = 94.9.
            layer.progress = 99.9F - (layer.offsetDelta * percent);
            layer.progress = ThemeUtil.roundToDecimals(layer.progress, 1);
            // A delta of zero or less pins progress at 100 instead.
            if (layer.offsetDelta <= 0.0F) {
                layer.progress = 100.0F;
            }
        } else if (percent <= 3.0F) {
            layer.progress = 99.9F - layer.offsetDelta;
            if (layer.offsetDelta <= 0.0F) {
                layer.progress = 100.0F;
            }
        } else if (percent <= 5.0F) {
            layer.updateRotation(0.0F, percent, 1.0F);
        }
    }
}
