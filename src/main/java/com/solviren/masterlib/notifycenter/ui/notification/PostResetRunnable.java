package com.solviren.masterlib.notifycenter.ui.notification;

/**
 * After the kept row has slid back, the list is drawn again.
 */
class PostResetRunnable implements Runnable {
    final SwipeDismissHelper owner;

    PostResetRunnable(SwipeDismissHelper owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.adapter != null) {
            owner.adapter.notifyDataSetChanged();
        }
    }
}
