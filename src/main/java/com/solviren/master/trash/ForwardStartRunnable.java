/*
 * Posted by MainThreadCallback.a(); calls the delegate's no-argument a() on the main thread.
 */
package com.solviren.master.trash;

class ForwardStartRunnable implements Runnable {
    final MainThreadCallback wrapper;

    ForwardStartRunnable(MainThreadCallback wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void run() {
        wrapper.delegate.a();
    }
}
