package com.solviren.masterlib.notifyclean.ui;

import java.util.ArrayList;

/**
 * Told when the collected notifications of a box list change: the new and old items, the kind of
 * change and whether the notification service had stopped before.
 */
public interface BoxListListener {

    void onListChanged(ArrayList newData, ArrayList oldData, String changeType, boolean preServiceAbnormaly);
}
