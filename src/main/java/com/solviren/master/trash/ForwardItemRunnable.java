/*
 * Main-thread half of MainThreadCallback.a(CleanItem): writes the long read from e() on the
 * posting thread into the item's b field, then hands the item to the delegate.
 */
package com.solviren.master.trash;

class ForwardItemRunnable implements Runnable {
    final MainThreadCallback wrapper;
    final newpackage.tmsdk.fg.module.cleanV2.CleanItem info;
    final long size;

    ForwardItemRunnable(MainThreadCallback wrapper, newpackage.tmsdk.fg.module.cleanV2.CleanItem info, long size) {
        this.wrapper = wrapper;
        this.info = info;
        this.size = size;
    }

    @Override
    public void run() {
        info.b = size;
        wrapper.delegate.a(info);
    }
}
