package com.solviren.masterlib.layer.view;

import com.solviren.common.uilib.effect.ProcessCallback;

/**
 * Redraws the ball once its particle renderer is prepared.
 */
class BallCallback implements ProcessCallback {
    final MagicBallView view;

    BallCallback(MagicBallView view) {
        this.view = view;
    }

    @Override
    public void onDone() {
        view.postInvalidate();
    }
}
