/*
 * Runnable that, through the callback's task item, stops monitoring before opening the transit
 * page.
 */
package com.solviren.master.main.ui.finishpage.ui.item;

class RefreshItemsTask implements Runnable {

    final AccessEnableCallback callback;

    RefreshItemsTask( AccessEnableCallback callback ) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.accessTask.item.stopMonitor();
        callback.accessTask.item.openTransitPage();
    }
}
