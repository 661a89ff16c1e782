/*
 * Maps each animation frame's fraction to the loading bar's progress from 0 to 100, truncating, so
 * a fraction of 0.375 gives 37; frames are ignored while the bar is null.
 */
package com.solviren.master.main.ui.page.layer;

import android.animation.ValueAnimator;

class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final StartGuideLayer layer;

    ProgressUpdateListener(StartGuideLayer layer) {
        this.layer = layer;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (layer.loadingBar != null) {
            float progress = animation.getAnimatedFraction();
            layer.loadingBar.setProgress((int) (progress * 100));
        }
    }
}
