package com.solviren.masterlib.notifycenter.watcher;

import android.os.IBinder;

import com.solviren.common.utils.pm.Logger;

/**
 * Linked to the notify-center service's binder; notes when that service dies (the client then
 * finds itself not connected and binds again on its next bind).
 */
public final class DeathWatcher implements IBinder.DeathRecipient {
    private static final DeathWatcher instance = new DeathWatcher();

    private DeathWatcher() {
    }

    public static DeathWatcher getInstance() {
        return instance;
    }

    @Override
    public void binderDied() {
        Logger.log("km_m_notification_center_DeathWatcher", "notify center service died");
    }
}
