package com.solviren.master.main.ui.page.layer.mode;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * When the progress animation ends, the view settles on the whole percent it reached.
 */
class ProgressAnimListener extends AnimatorListenerAdapter {

    final KmModeProgressView view;

    ProgressAnimListener(KmModeProgressView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.setProgress(Math.round(view.getProgress()));
    }
}
