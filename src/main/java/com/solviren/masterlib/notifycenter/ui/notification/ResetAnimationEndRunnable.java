package com.solviren.masterlib.notifycenter.ui.notification;

/**
 * Ends a slide back to rest: the row is no longer revealed or dismissing and the pop leaves.
 */
class ResetAnimationEndRunnable implements Runnable {
    final SwipeDismissHelper owner;

    ResetAnimationEndRunnable(SwipeDismissHelper owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.revealed = false;
        owner.dismissing = false;
        owner.swiping = false;
        // A pop at the list's right edge is not drawn.
        owner.listView.setPopPosition(owner.listView.getWidth(), owner.baseY);
    }
}
