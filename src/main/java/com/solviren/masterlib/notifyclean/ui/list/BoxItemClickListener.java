package com.solviren.masterlib.notifyclean.ui.list;

/** Told when a row of a box list is clicked. */
public interface BoxItemClickListener {

    void onItemClick(int location);
}
