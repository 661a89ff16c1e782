package com.solviren.masterlib.layer.view;

/**
 * Animated values of a MagicBallView: press depth (0-1), the stopped-state slide (0-1), the
 * alpha of the open button's text and the particle scale while the ball opens.
 */
class BallState {
    final MagicBallView view;
    float pressProgress;
    float stopProgress;
    int openTextAlpha = 255;
    boolean scaleEnabled;
    float particleScale = 1f;

    BallState(MagicBallView view) {
        this.view = view;
    }
}
