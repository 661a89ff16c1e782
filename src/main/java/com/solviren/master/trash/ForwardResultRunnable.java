/*
 * Delivers the result set from MainThreadCallback.a(CleanResultSet) to the delegate's
 * a(CleanResultSet) when the main looper runs it.
 */
package com.solviren.master.trash;

class ForwardResultRunnable implements Runnable {
    final MainThreadCallback wrapper;
    final newpackage.tmsdk.fg.module.cleanV2.CleanResultSet result;

    ForwardResultRunnable(MainThreadCallback wrapper, newpackage.tmsdk.fg.module.cleanV2.CleanResultSet result) {
        this.wrapper = wrapper;
        this.result = result;
    }

    @Override
    public void run() {
        wrapper.delegate.a(result);
    }
}
