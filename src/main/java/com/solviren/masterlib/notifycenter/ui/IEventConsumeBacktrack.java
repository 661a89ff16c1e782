package com.solviren.masterlib.notifycenter.ui;

/**
 * What the quick-settings card asks of the panel below it: where the list is scrolled to, where
 * the list starts, and to move the list while the card grows or shrinks.
 */
public interface IEventConsumeBacktrack {
    enum ListViewStatus {
        Top, Middle, Bottom
    }

    ListViewStatus getListViewStatus();

    float getNotifyLayoutTop();

    void offsetList(int offset);
}
