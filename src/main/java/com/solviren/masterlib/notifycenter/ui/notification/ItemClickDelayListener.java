/*
 * Debounces item clicks. A click is dropped while a swipe action is revealed or another click is
 * pending; otherwise it runs 250 ms later through DelayedItemClickRunnable.
 */
package com.solviren.masterlib.notifycenter.ui.notification;

import com.solviren.masterlib.notifycenter.adapter.ItemClickCallback;

class ItemClickDelayListener implements ItemClickCallback {

    final NotifyCenterListLayout layout;

    ItemClickDelayListener(NotifyCenterListLayout listLayout) {
        super();
        layout = listLayout;
    }

    @Override
    public void onItemClick(int position) {
        if (layout.adapter.getSwipeHelper().isRevealed()) {
            return;
        } else if (layout.clickPending.getAndSet(true)) {
            return;
        } else {
            layout.postDelayed(new DelayedItemClickRunnable(this, position),
                    250L);
            return;
        }
    }
}
