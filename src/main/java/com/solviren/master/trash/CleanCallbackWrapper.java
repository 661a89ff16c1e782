package com.solviren.master.trash;

import com.solviren.master.trash.list.FilteredCategory;

/**
 * Passes most calls straight to the listener; b() starts a scan on the model instead of
 * forwarding.
 */
public class CleanCallbackWrapper implements newpackage.pelmelix.fg.module.cleanV2.h {
    final CacheScanner model;
    private newpackage.pelmelix.fg.module.cleanV2.h listener;

    public CleanCallbackWrapper(CacheScanner model, newpackage.pelmelix.fg.module.cleanV2.h listener) {
        this.model = model;
        this.listener = listener;
    }

    @Override
    public void a() {
        listener.a();
    }

    @Override
    public void a(newpackage.pelmelix.fg.module.cleanV2.j ci) {
        listener.a(ci);
    }

    @Override
    public void a(newpackage.pelmelix.fg.module.cleanV2.k listAllResult) {
        // The category is built before resetSelection runs on the same set, and the listener
        // receives the category rather than the raw set.
        FilteredCategory category = new FilteredCategory(listAllResult);
        CacheScanner.resetSelection(listAllResult);
        listener.a(category);
    }

    /**
     * 扫描结果通知
     */
    @Override
    public void b(newpackage.pelmelix.fg.module.cleanV2.k listAllResult) {
        // Not forwarded; the listener's b() is reached only through notifyScanFinish.
        model.startScan(listAllResult, this);
    }

    public void notifyScanFinish(newpackage.pelmelix.fg.module.cleanV2.k listAllResult) {
        listener.b(listAllResult);
    }

    /**
     * Cancellation goes out through the listener's a(k) overload.
     */
    public void notifyScanCancel(newpackage.pelmelix.fg.module.cleanV2.k listAllResult) {
        listener.a(listAllResult);
    }

    @Override
    public void a(int step, newpackage.pelmelix.fg.module.cleanV2.k listAllResult) {
        listener.a(step, listAllResult);
    }

    @Override
    public void a(String path, int state) {
        listener.a(path, state);
    }
}
