/*
 * Observer that CountCollector registers. Each onResult logs the new count and stores it in the
 * shared CountHolder. An int that collectCount has already returned is not affected by later
 * writes.
 */
package com.solviren.master.notifyclean;

import com.solviren.common.utils.pm.Logger;
import com.solviren.kingmaster.toolbox.notifyclean.service.NotifyCleanObserverStub;

class CollectNumberCallback extends NotifyCleanObserverStub {

    final CountHolder result;

    final CountCollector owner;

    CollectNumberCallback(final CountCollector collector, final CountHolder holder) {
        super();
        owner = collector;
        result = holder;
    }

    @Override
    public void onResult(final int count) {
        Logger.log("NotifyCenterConfig", "notify clean collect number changed to " + count);
        result.count = count;
    }
}
