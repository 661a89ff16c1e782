package com.solviren.master.trash;

class ForwardCancelRunnable implements Runnable {
    final MainThreadCallback wrapper;
    final newpackage.pelmelix.fg.module.cleanV2.k result;

    ForwardCancelRunnable(MainThreadCallback wrapper, newpackage.pelmelix.fg.module.cleanV2.k result) {
        this.wrapper = wrapper;
        this.result = result;
    }

    @Override
    public void run() {
        // Forwards b(k) on the main thread using the reference given at post time.
        wrapper.delegate.b(result);
    }
}
