package com.solviren.masterlib.layer.view;

/**
 * A tap on the running ball: the controller handles it through release().
 */
class OpenRunnable implements Runnable {
    final MagicBallView view;

    OpenRunnable(MagicBallView view) {
        this.view = view;
    }

    @Override
    public void run() {
        if (view.particleListener != null) {
            view.particleListener.release();
        }
    }
}
