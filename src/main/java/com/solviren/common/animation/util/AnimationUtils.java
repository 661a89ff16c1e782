package com.solviren.common.animation.util;

import android.view.View;

/**
 * Stops a view's animation and undoes what it moved or faded.
 */
public final class AnimationUtils {
    private AnimationUtils() {
    }

    public static void clearAnimation(View view) {
        if (view == null)
            return;
        view.clearAnimation();
        view.setTranslationX(0f);
        view.setAlpha(1f);
    }
}
