package com.solviren.masterlib.notifycenter.service;

/**
 * The shade service as the shade's views ask it: the number of collected notifications.
 */
public interface INotifyCenterAlpha {
    int getNotifyCount();
}
