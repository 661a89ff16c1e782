package com.solviren.master.main.ui.finishpage.ui.item;

class UpdateStatusTask implements Runnable {

    final AccessResultCallback callback;

    UpdateStatusTask( AccessResultCallback callback ) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // Runnable wrapper that enables notification access for the holder's item.
        callback.holder.item.enableNotificationAccess();
    }
}
