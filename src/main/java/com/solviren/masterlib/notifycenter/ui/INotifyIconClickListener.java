package com.solviren.masterlib.notifycenter.ui;

/** Told when the shade's round count button is tapped or dragged far enough. */
public interface INotifyIconClickListener {
    void onIconClick();
}
