package com.solviren.masterlib.notifycenter;

/**
 * Told around each refresh of the notify center: before it (onShow) and after it (onHide).
 */
public interface NotifyCenterCallback {
    void onShow();

    void onHide();
}
