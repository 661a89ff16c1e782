/*
 * Runnable that just calls the layer's cleanSelectedApps when run.
 */
package com.solviren.master.main.ui.page.layer;

class RefreshTask implements Runnable {
    final  KmMemoryViewLayer layer;

    RefreshTask(KmMemoryViewLayer layer){
        this.layer = layer;
    }
    @Override
    public void run() {
        layer.cleanSelectedApps();
    }
}
