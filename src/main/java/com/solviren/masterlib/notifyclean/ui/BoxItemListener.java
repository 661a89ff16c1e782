package com.solviren.masterlib.notifyclean.ui;

import com.solviren.masterlib.notifyclean.beans.NotificationBean;

/**
 * Told when a row of a box list is swiped away, and again when its remove animation is done.
 */
public interface BoxItemListener {

    void onItemDismissed(int location);

    void onItemDismissFinished(int location, NotificationBean bean);
}
