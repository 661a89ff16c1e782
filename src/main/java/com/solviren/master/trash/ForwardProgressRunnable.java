/*
 * Carries the step and result set from MainThreadCallback.a(int, CleanResultSet) over to the main
 * thread and delivers both, unchanged, to the delegate's matching method.
 */
package com.solviren.master.trash;

class ForwardProgressRunnable implements Runnable {
    final MainThreadCallback wrapper;
    final int step;
    final newpackage.tmsdk.fg.module.cleanV2.CleanResultSet result;

    ForwardProgressRunnable(MainThreadCallback wrapper, int step, newpackage.tmsdk.fg.module.cleanV2.CleanResultSet result) {
        this.wrapper = wrapper;
        this.step = step;
        this.result = result;
    }

    @Override
    public void run() {
        wrapper.delegate.a(step, result);
    }
}
