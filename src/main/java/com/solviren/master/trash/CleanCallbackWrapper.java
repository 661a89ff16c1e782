/*
 * Sits between a CacheScanner and a downstream h listener, passing most calls straight through. A
 * result set given to a(CleanResultSet) has its selection reset and reaches the listener wrapped
 * in a FilteredCategory. A set given to b(CleanResultSet) is not forwarded but handed back to the
 * model through startScan, together with this wrapper. CleanTask reports its outcome through
 * notifyScanFinish and notifyScanCancel, which reach the listener's b and a.
 */
package com.solviren.master.trash;

import com.solviren.master.trash.list.FilteredCategory;

public class CleanCallbackWrapper implements newpackage.tmsdk.fg.module.cleanV2.h {
    final CacheScanner model;
    private newpackage.tmsdk.fg.module.cleanV2.h listener;

    public CleanCallbackWrapper(CacheScanner model, newpackage.tmsdk.fg.module.cleanV2.h listener) {
        this.model = model;
        this.listener = listener;
    }

    @Override
    public void a() {
        listener.a();
    }

    @Override
    public void a(newpackage.tmsdk.fg.module.cleanV2.CleanItem ci) {
        listener.a(ci);
    }

    @Override
    public void a(newpackage.tmsdk.fg.module.cleanV2.CleanResultSet listAllResult) {
        FilteredCategory category = new FilteredCategory(listAllResult);
        CacheScanner.resetSelection(listAllResult);
        listener.a(category);
    }

    /**
     * 扫描结果通知
     */
    @Override
    public void b(newpackage.tmsdk.fg.module.cleanV2.CleanResultSet listAllResult) {
        model.startScan(listAllResult, this);
    }

    public void notifyScanFinish(newpackage.tmsdk.fg.module.cleanV2.CleanResultSet listAllResult) {
        listener.b(listAllResult);
    }

    /**
     * A cancel reaches the same listener method a(CleanResultSet) as the wrapped result above, so
     * the listener handles both alike.
     */
    public void notifyScanCancel(newpackage.tmsdk.fg.module.cleanV2.CleanResultSet listAllResult) {
        listener.a(listAllResult);
    }

    @Override
    public void a(int step, newpackage.tmsdk.fg.module.cleanV2.CleanResultSet listAllResult) {
        listener.a(step, listAllResult);
    }

    @Override
    public void a(String path, int state) {
        listener.a(path, state);
    }
}
