/*
 * Mutable count box written by CollectNumberCallback; it starts at 0.
 */
package com.solviren.master.notifyclean;

class CountHolder {

    int count;

    final NotifyCenterManager manager;

    CountHolder(final NotifyCenterManager notifyCenterManager) {
        super();
        manager = notifyCenterManager;
    }
}
