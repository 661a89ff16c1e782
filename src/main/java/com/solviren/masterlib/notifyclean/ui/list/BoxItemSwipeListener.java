package com.solviren.masterlib.notifyclean.ui.list;

/** Told when a row of a box list is swiped to open its app. */
public interface BoxItemSwipeListener {

    void onItemSwipe(int location);
}
