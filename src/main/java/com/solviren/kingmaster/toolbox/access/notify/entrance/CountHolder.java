/*
 * Mutable box, starting at 0, through which CountCallback hands a notification count back to
 * NotifyEntranceCard.
 */
package com.solviren.kingmaster.toolbox.access.notify.entrance;

class CountHolder {
    final NotifyEntranceCard card;
    int mCount;

    CountHolder(NotifyEntranceCard notifyEntranceCard) {
        this.card = notifyEntranceCard;
        this.mCount = 0;
    }
}
