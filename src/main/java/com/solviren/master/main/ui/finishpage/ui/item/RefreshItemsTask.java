package com.solviren.master.main.ui.finishpage.ui.item;

class RefreshItemsTask implements Runnable {

    final AccessResultCallback callback;

    RefreshItemsTask( AccessResultCallback callback ) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // Monitoring stops before the transit page opens.
        callback.holder.item.stopMonitor();
        callback.holder.item.openTransitPage();
    }
}
