package com.solviren.common.animation.util;

import android.view.View;

/**
 * Puts an animated row back in its resting state.
 */
public final class AnimationUtil {
    private AnimationUtil() {
    }

    public static void resetAnimation(View view) {
        AnimationUtils.clearAnimation(view);
    }
}
