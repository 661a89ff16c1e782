package com.solviren.masterlib.notifycenter.ui.notification;

/**
 * Told when the trash icon below the list is tapped.
 */
public interface TrashIconListener {
    void onIconClick();
}
