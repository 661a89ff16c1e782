/*
 * Exposes a SwipeDismissHelper as a BoxCleanupListener. isRevealed and resetPosition are forwarded
 * unchanged, so cleanup code can check for a revealed swipe and undo it.
 */
package com.solviren.masterlib.notifycenter.ui.notification;

import com.solviren.masterlib.notifyclean.ui.BoxCleanupListener;

class ListStateAdapter implements BoxCleanupListener {
    final NotifyCenterListLayout layout;
    final SwipeDismissHelper state;

    ListStateAdapter(NotifyCenterListLayout listLayout, SwipeDismissHelper helper) {
        layout = listLayout;
        state = helper;
    }

    @Override
    public boolean isRevealed() {
        return state.isRevealed();
    }

    @Override
    public void resetPosition() {
        state.resetPosition();
    }
}
