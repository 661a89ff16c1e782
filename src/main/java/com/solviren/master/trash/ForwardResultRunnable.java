package com.solviren.master.trash;

class ForwardResultRunnable implements Runnable {
    final MainThreadCallback wrapper;
    final newpackage.pelmelix.fg.module.cleanV2.k result;

    ForwardResultRunnable(MainThreadCallback wrapper, newpackage.pelmelix.fg.module.cleanV2.k result) {
        this.wrapper = wrapper;
        this.result = result;
    }

    @Override
    public void run() {
        // Forwards a(k) on the main thread using the reference given at post time.
        wrapper.delegate.a(result);
    }
}
