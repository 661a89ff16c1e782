package com.solviren.masterlib.layer.view;

import com.solviren.common.uilib.effect.ProcessCallback;

/**
 * Redraws the kill view once its particle renderer is prepared.
 */
class KillBallCallback implements ProcessCallback {
    final MagicBallKillView view;

    KillBallCallback(MagicBallKillView view) {
        this.view = view;
    }

    @Override
    public void onDone() {
        view.postInvalidate();
    }
}
