/*
 * Posted by MainThreadCleanCallback.a(); invokes the delegate's a() on the main thread.
 */
package com.solviren.master.trash;

class CleanStartRunnable implements Runnable {
    final MainThreadCleanCallback wrapper;

    CleanStartRunnable(MainThreadCleanCallback wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void run() {
        wrapper.delegate.a();
    }
}
