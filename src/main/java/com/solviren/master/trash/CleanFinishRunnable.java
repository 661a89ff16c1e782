/*
 * Posted by MainThreadCleanCallback.b(); runs the delegate's b() on the main looper's thread.
 */
package com.solviren.master.trash;

class CleanFinishRunnable implements Runnable {
    final MainThreadCleanCallback wrapper;

    CleanFinishRunnable(MainThreadCleanCallback wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void run() {
        wrapper.delegate.b();
    }
}
