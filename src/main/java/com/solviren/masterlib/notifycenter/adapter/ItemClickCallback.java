package com.solviren.masterlib.notifycenter.adapter;

/** Told of a tap on a notification row, with its position. */
public interface ItemClickCallback {
    void onItemClick(int position);
}
