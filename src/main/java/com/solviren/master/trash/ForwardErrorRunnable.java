/*
 * Captures the path and int from MainThreadCallback.a(String, int) and replays them on the main
 * thread to the delegate's matching method.
 */
package com.solviren.master.trash;

class ForwardErrorRunnable implements Runnable {
    final MainThreadCallback wrapper;
    final String path;
    final int state;

    ForwardErrorRunnable(MainThreadCallback wrapper, String path, int state) {
        this.wrapper = wrapper;
        this.path = path;
        this.state = state;
    }

    @Override
    public void run() {
        wrapper.delegate.a(path, state);
    }
}
