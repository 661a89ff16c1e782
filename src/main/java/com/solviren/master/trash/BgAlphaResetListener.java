/*
 * When its animator ends, sets all four layers of the TrashResultPicBgView back to full opacity
 * (0xff) and requests a redraw, so no layer is left at a partial alpha.
 */
package com.solviren.master.trash;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class BgAlphaResetListener extends AnimatorListenerAdapter {
    final TrashResultPicBgView picBgView;

    BgAlphaResetListener(TrashResultPicBgView view) {
        this.picBgView = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        this.picBgView.firstLayer.setAlpha(0xff);
        this.picBgView.secondLayer.setAlpha(0xff);
        this.picBgView.thirdLayer.setAlpha(0xff);
        this.picBgView.fourthLayer.setAlpha(0xff);
        this.picBgView.invalidate();
    }
}
