/*
 * On each animation frame, uses the animated Integer as the first layer's alpha and gives the
 * other three layers that value shifted by 100, 150 and 200, wrapped with % 255, then redraws.
 */
package com.solviren.master.trash;

import android.animation.ValueAnimator;

class BgAlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final TrashResultPicBgView picBgView;

    BgAlphaUpdateListener(TrashResultPicBgView view) {
        this.picBgView = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int alpha = (Integer) animation.getAnimatedValue();
        picBgView.firstLayer.setAlpha(alpha);
        // The offsets keep the layers out of phase: for alpha 100 the layers get 100, 200, 250 and
        // 300 % 255 = 45.
        int albphaTemp = (alpha + 100) % 255;
        picBgView.secondLayer.setAlpha(albphaTemp);

        albphaTemp = (alpha + 150) % 255;
        picBgView.thirdLayer.setAlpha(albphaTemp);

        albphaTemp = (alpha + 200) % 255;
        picBgView.fourthLayer.setAlpha(albphaTemp);

        picBgView.invalidate();
    }
}
