/*
 * Binder-side implementation of the local notify-clean interface, where each call forwards to
 * static state and helpers on NotifyCleanService: the remoteService proxy, the single observer,
 * connectionState and LOCK. Calls that reach remoteService first check isRemoteAlive, and most of
 * them swallow RemoteException and fall back to false or null. getBinder looks remoteService up
 * again and stores it, so the other methods use whatever proxy the latest getBinder call found.
 */
package com.solviren.kingmaster.toolbox.notifyclean.service;

import android.os.IBinder;
import android.os.RemoteException;

import com.solviren.master.notifyclean.NotifyCenterManager;
import com.solviren.masterlib.notifycenter.client.NotifyServiceClient;

import java.util.Map;

class NotifyCleanBinder extends NotifyCleanLocalServiceStub {
    NotifyCleanBinder() {
    }

    @Override
    public boolean setEnabled(boolean enable, long time) throws RemoteException {
        boolean connectRemote;
        // Enabling returns the result of connecting to the remote service and then runs the
        // root/notify setup. Disabling releases the notify center through isSwitchOn and always
        // reports true. Either way the new state is pushed to the remote service when it is alive,
        // and a RemoteException from that push propagates.
        if (enable) {
            connectRemote = NotifyCleanService.connectRemote();
            NotifyCleanService.ensureRootAndNotify();
        } else {
            isSwitchOn();
            connectRemote = true;
        }
        if (NotifyCleanService.isRemoteAlive()) {
            NotifyCleanService.remoteService.setEnabled(enable);
        }
        return connectRemote;
    }

    @Override
    public synchronized int cancelNotification(String packageName, int action) {
        NotifyCleanService.setAction(packageName, action);
        return 0;
    }

    @Override
    public synchronized void registerCallback(NotifyCleanObserver notifyCleanObserver) throws RemoteException {
        if (notifyCleanObserver != null) {
            // Held under the same LOCK that NotifyServiceStub uses when it reports counts, so the
            // observer cannot be swapped in the middle of a report.
            synchronized (NotifyCleanService.LOCK) {
                NotifyCleanService.observer = notifyCleanObserver;
                // The new observer replaces any previous one and at once receives the current
                // connectionState, so it sees the latest count without waiting for the next
                // collection; a null observer is ignored and the old one stays.
                NotifyCleanService.observer.onResult(NotifyCleanService.connectionState);
            }
        }
    }

    @Override
    public boolean isBlocked() {
        boolean blocked = false;
        if (NotifyCleanService.isRemoteAlive()) {
            try {
                blocked = NotifyCleanService.remoteService.isRunning();
            } catch (RemoteException e) {
            }
        }
        return blocked;
    }

    @Override
    public void clearAll() {
        NotifyCleanService.syncActions();
    }

    @Override
    public void removeByPackage(String packageName) {
        NotifyCleanService.runInBackground(packageName);
    }

    @Override
    public void setTimeout(long timeout) {
        if (NotifyCleanService.isRemoteAlive()) {
            try {
                NotifyCleanService.remoteService.setIntervalMillis(timeout);
            } catch (RemoteException e) {
            }
        }
    }

    @Override
    public boolean isPaused() {
        return NotifyServiceClient.startMonitoring();
    }

    @Override
    public boolean isCleanEnabled() {
        return NotifyCenterManager.getInstance().initNotifyCenter();
    }

    @Override
    public boolean isAutoCleanEnabled() {
        return NotifyServiceClient.stopMonitoring();
    }

    @Override
    public boolean isServiceRunning() throws RemoteException {
        // Unlike isBlocked, a RemoteException from isRunning propagates to the caller here.
        return NotifyCleanService.isRemoteAlive() && NotifyCleanService.remoteService.isRunning();
    }

    @Override
    public boolean isSwitchOn() {
        return NotifyCenterManager.getInstance().releaseNotifyCenter();
    }

    @Override
    public Map getCachedMap() {
        Map map = null;
        if (NotifyCleanService.isRemoteAlive()) {
            try {
                map = NotifyCleanService.remoteService.getStatsMap();
            } catch (RemoteException e) {
            }
        }
        return map;
    }

    @Override
    public synchronized Map getNotificationMap() {
        return NotifyCleanService.getCleanActions();
    }

    @Override
    public IBinder getBinder() {
        NotifyCleanService.remoteService = NotifyCleanService.findRemoteService();
        return NotifyCleanService.isRemoteAlive() ? NotifyCleanService.remoteService.asBinder() : null;
    }
}
