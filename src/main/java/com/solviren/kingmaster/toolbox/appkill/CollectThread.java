/*
 * Runs one collect pass for AppKiller: it fills a fresh list through collectRunningPackages and
 * hands it to onLoadFinished, even when the list stays empty.
 */
package com.solviren.kingmaster.toolbox.appkill;

import com.solviren.common.thread.ManagedThread;

import java.util.ArrayList;
import java.util.List;

class CollectThread extends ManagedThread {
    final AppKiller owner;

    CollectThread(AppKiller appKiller) {
        owner = appKiller;
    }

    @Override
    public void run() {
        List serviceList = new ArrayList();
        owner.collectRunningPackages(serviceList);
        if (owner.callback != null)
            owner.callback.onLoadFinished(serviceList);
    }
}
