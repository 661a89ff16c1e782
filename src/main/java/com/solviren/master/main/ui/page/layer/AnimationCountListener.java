package com.solviren.master.main.ui.page.layer;

import android.widget.TextView;

import android.animation.ValueAnimator;

/**
 * Shows each animated integer value of a ValueAnimator as text in the given count view, so the
 * view follows the running count.
 */
class AnimationCountListener implements ValueAnimator.AnimatorUpdateListener {
    final KmMemoryViewLayer layer;
   final TextView countView;
    AnimationCountListener(KmMemoryViewLayer layer, TextView view){
        this.layer = layer;
        this.countView = view;
    }
    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The cast needs the animator to produce Integer values, as ValueAnimator.ofInt does.
        Integer val= (Integer)valueAnimator.getAnimatedValue();
        countView.setText(String.valueOf(val));
    }
}
