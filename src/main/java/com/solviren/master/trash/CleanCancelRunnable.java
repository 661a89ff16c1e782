/*
 * Posted by MainThreadCleanCallback.c(); calls the wrapped delegate's c() on the main thread.
 */
package com.solviren.master.trash;

class CleanCancelRunnable implements Runnable {
    final MainThreadCleanCallback wrapper;

    CleanCancelRunnable(MainThreadCleanCallback wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void run() {
        wrapper.delegate.c();
    }
}
