/*
 * Turns each animator value into a triangle-wave guideOffset, then derives alpha and scale from it
 * and applies both to the guide tools.
 */
package com.solviren.masterlib.layer.view;

import android.animation.ValueAnimator;

class GuideAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final GuideToolsContainer guideTools;

    GuideAnimationUpdateListener(GuideToolsContainer container) {
        guideTools = container;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        float value = ((Float) animator.getAnimatedValue()).floatValue();
        // Over values 0..4 the offset runs 0, 1, 0, -1, 0; for example 2.5 gives -(1 - 0.5) =
        // -0.5.
        if (value <= 1.0f) {
            guideTools.guideOffset = value;
        } else if (value <= 2.0f) {
            guideTools.guideOffset = (2.0f - value);
        } else if (value <= 3.0f) {
            guideTools.guideOffset = (-(1.0f - (3.0f - value)));
        } else {
            guideTools.guideOffset = (-(4.0f - value));
        }

        // At offset 0.5 alpha is 0.6 - 0.2 = 0.4 and scale is 0.9; offsets of zero or below give 1
        // for both.
        float alpha = (guideTools.guideOffset <= 0.0f ? 1.0f : 0.6f + guideTools.guideOffset * -0.4f);
        guideTools.setGuideAnimationAlpha(alpha);
        guideTools.invalidate();

        float scale = (guideTools.guideOffset <= 0.0f ? 1.0f : (1.0f + guideTools.guideOffset * -0.2f));
        guideTools.setGuideAnimationScale(scale);
    }
}
