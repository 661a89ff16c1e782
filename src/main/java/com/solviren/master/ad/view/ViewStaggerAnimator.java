package com.solviren.master.ad.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

/**
 * Base of an ad card that builds its views into a container and shows them one after another.
 */
public abstract class ViewStaggerAnimator {
    private static final long STEP_MILLIS = 100L;

    private View[] animated;

    /** Builds the card's views into container. */
    public abstract void prepare(Context context, ViewGroup container);

    public void attachTo(Context context, ViewGroup container) {
        prepare(context, container);
    }

    public void destroy() {
        cancelPending();
    }

    /** Stops the entry animations that have not finished. */
    public void cancelPending() {
        if (animated != null) {
            for (View view : animated) {
                if (view != null) {
                    view.clearAnimation();
                }
            }
            animated = null;
        }
    }

    /** Fades the views in, each STEP_MILLIS after the one before it; null views are skipped. */
    public void showStaggered(Context context, View[] views) {
        animated = views;
        for (int i = 0; i < views.length; i++) {
            if (views[i] == null) {
                continue;
            }
            Animation fade = new AlphaAnimation(0f, 1f);
            fade.setDuration(300L);
            fade.setStartOffset(i * STEP_MILLIS);
            views[i].setVisibility(View.VISIBLE);
            views[i].startAnimation(fade);
        }
    }
}
