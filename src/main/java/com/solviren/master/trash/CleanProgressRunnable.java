/*
 * Carries the int and path given to MainThreadCleanCallback.a(int, String) and, when run on the
 * main thread, passes them unchanged to the delegate.
 */
package com.solviren.master.trash;

class CleanProgressRunnable implements Runnable {
    final MainThreadCleanCallback wrapper;
    final int totalSize;
    final String path;

    CleanProgressRunnable(MainThreadCleanCallback wrapper, int totalSize, String path) {
        this.wrapper = wrapper;
        this.totalSize = totalSize;
        this.path = path;
    }

    @Override
    public void run() {
        wrapper.delegate.a(totalSize, path);
    }
}
