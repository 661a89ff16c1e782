/*
 * Receives a count from the notify-clean observer and writes it into the shared CountHolder, which
 * NotifyEntranceCard.getNotifyCount reads right after registering this callback.
 */
package com.solviren.kingmaster.toolbox.access.notify.entrance;

import com.solviren.kingmaster.toolbox.notifyclean.service.NotifyCleanObserverStub;

class CountCallback extends NotifyCleanObserverStub {
    final NotifyEntranceCard card;
    final CountHolder mHolder;

    CountCallback(NotifyEntranceCard notifyEntranceCard, CountHolder holder) {
        this.card = notifyEntranceCard;
        this.mHolder = holder;
    }

    @Override
    public void onResult(int count) {
        this.mHolder.mCount = count;
    }
}
