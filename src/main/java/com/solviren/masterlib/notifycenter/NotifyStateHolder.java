package com.solviren.masterlib.notifycenter;

/**
 * Answers the notify-center service's count query (the number of collected notifications).
 */
public interface NotifyStateHolder {
    int collectCount();
}
