/*
 * Runnable that turns on notification access through the item reached via the callback's task.
 */
package com.solviren.master.main.ui.finishpage.ui.item;

class UpdateStatusTask implements Runnable {

    final AccessEnableCallback callback;

    UpdateStatusTask( AccessEnableCallback callback ) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.accessTask.item.enableNotificationAccess();
    }
}
