/*
 * Supplies the notification count. Each collectCount call registers a fresh callback and returns
 * the holder's value at once, which is 0 unless onResult ran before registerCallback returned.
 */
package com.solviren.master.notifyclean;

import com.solviren.kingmaster.toolbox.notifyclean.client.NotifyCleanClient;
import com.solviren.masterlib.notifycenter.NotifyStateHolder;

class CountCollector implements NotifyStateHolder {
    final NotifyCenterManager manager;

    CountCollector(final NotifyCenterManager notifyCenterManager) {
        super();
        manager = notifyCenterManager;
    }

    @Override
    public int collectCount() {
        final CountHolder holder = new CountHolder(this.manager);
        NotifyCleanClient.getInstance().registerCallback(new CollectNumberCallback(this, holder));
        return holder.count;
    }
}
