package com.solviren.master.trash;

class ForwardProgressRunnable implements Runnable {
    final MainThreadCallback wrapper;
    final int step;
    final newpackage.pelmelix.fg.module.cleanV2.k result;

    ForwardProgressRunnable(MainThreadCallback wrapper, int step, newpackage.pelmelix.fg.module.cleanV2.k result) {
        this.wrapper = wrapper;
        this.step = step;
        this.result = result;
    }

    @Override
    public void run() {
        // Forwards step and set to a(int, k) on the main thread.
        wrapper.delegate.a(step, result);
    }
}
