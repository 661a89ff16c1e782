/*
 * Background thread body that writes the cache's current encrypted issuer map to ncissuer.dat,
 * started by IssuerCache.saveAsync.
 */
package com.solviren.masterlib.notifyclean.util;

import com.solviren.common.app.KApplication;
import com.solviren.common.thread.ManagedThread;

class IssuerSaveTask extends ManagedThread {

    final IssuerCache cache;

    IssuerSaveTask(IssuerCache cache) {
        this.cache = cache;
    }

    @Override
    public void run() {
        NotifyFileStore.writeObject(KApplication.getAppContext(), "ncissuer.dat", cache.persistedIssuers);
    }
}
