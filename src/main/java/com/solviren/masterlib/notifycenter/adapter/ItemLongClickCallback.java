package com.solviren.masterlib.notifycenter.adapter;

/** Told of a long press on a notification row, with its position. */
public interface ItemLongClickCallback {
    void onItemLongClick(int position);
}
