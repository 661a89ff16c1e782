package com.solviren.masterlib.notifycenter;

/**
 * Answers the notify center service's question for the number of collected notifications.
 */
public interface NotifyStateHolder {
    int collectCount();
}
