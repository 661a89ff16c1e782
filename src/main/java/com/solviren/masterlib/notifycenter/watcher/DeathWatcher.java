package com.solviren.masterlib.notifycenter.watcher;

import android.os.IBinder;

import com.solviren.common.utils.pm.Logger;

/**
 * Notes the death of the notify center's service; the client finds the dead binder at its next
 * call and binds again.
 */
public class DeathWatcher implements IBinder.DeathRecipient {
    private static final DeathWatcher instance = new DeathWatcher();

    public static DeathWatcher getInstance() {
        return instance;
    }

    @Override
    public void binderDied() {
        Logger.log("km_notifycenter_DeathWatcher", "notify service died");
    }
}
