/*
 * Hosts the local notification-clean binder and manages the link to a remote cleaning service,
 * whose binder PureModeHelper looks up by name. Every method shares the remote handle through a
 * static field. connectRemote must run first, after which setAction and syncActions forward to the
 * remote. A RemoteException in setAction drops the handle until the next connectRemote. When the
 * remote is missing or dead, getCleanActions falls back to the pending map computed locally by
 * NotifyCleanFilterManager.
 */
package com.solviren.kingmaster.toolbox.notifyclean.service;

import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import com.solviren.common.framework.service.BaseService;
import com.solviren.kingmaster.service.notifyclean.NotifyCleanListener;
import com.solviren.kingmaster.service.notifyclean.NotifyCleanServiceStub;
import com.solviren.kingmaster.toolbox.notifyclean.client.NotifyCleanClient;
import com.solviren.master.config.PackageFlags;
import com.solviren.master.funcservice.util.PureModeHelper;
import com.solviren.master.notifyclean.NotifyCenterManager;
import com.solviren.masterlib.engine.config.EngineConfig;
import com.solviren.masterlib.network.statics.StatsReporter;
import com.solviren.masterlib.notifyclean.util.PackageFilter;
import com.solviren.masterlib.settings.SettingsStore;

import java.util.Map;

public class NotifyCleanService extends BaseService {
    public static int connectionState = 0;
    static NotifyCleanObserver observer;
    static com.solviren.kingmaster.service.notifyclean.NotifyCleanService remoteService;
    private static NotifyCleanBinder binder = new NotifyCleanBinder();
    static final Object LOCK = new Object();
    /**
     * Listener that initRemoteService installs on the remote service through setRule.
     */
    private static NotifyCleanListener cleanObserver = new NotifyServiceStub();

    /**
     * Every bind returns the same static binder, which getBinder also exposes.
     */
    @Override
    protected IBinder createBinder(Intent intent) {
        return getLocalBinder();
    }

    public static INotifyCleanLocalService getBinder() {
        return getLocalBinder();
    }

    private static NotifyCleanBinder getLocalBinder() {
        return binder;
    }

    /**
     * Outside the main package the notify center is released. Inside it, and only while the
     * setting is on, the calling thread is blocked for 1500 ms between two init attempts. A second
     * failure turns the setting off, so later calls skip the init, and reports a stat event.
     */
    static void ensureRootAndNotify() {
        if (!PackageFlags.isMainPackage) {
            NotifyCenterManager.getInstance().releaseNotifyCenter();
        } else if (SettingsStore.getInstance().isNotifyCenterEnabled() && !NotifyCenterManager.getInstance().initNotifyCenter()) {
            try {
                Thread.sleep(1500);
            } catch (Throwable th) {
            }
            // Retry once after a short delay before giving up and reporting
            if (!NotifyCenterManager.getInstance().initNotifyCenter()) {
                SettingsStore.getInstance().setNotifyCenterEnabled(false);
                StatsReporter.report(180297);
            }
        }
    }

    /**
     * Looks up the remote again on every call and initialises it when it is alive. The result is
     * true on every path, since initRemoteService returns true or throws and the throw is
     * swallowed.
     */
    static synchronized boolean connectRemote() {
        boolean connected = true;
        synchronized (NotifyCleanService.class) {
            remoteService = findRemoteService();
            if (isRemoteAlive()) {
                try {
                    connected = initRemoteService();
                } catch (Throwable th) {
                }
            }
        }
        return connected;
    }

    /**
     * Pushes the pending actions before enabling the remote and installing the rule listener, so
     * the remote starts with the current actions; then sets the client timeout to 10.
     */
    private static boolean initRemoteService() throws RemoteException {
        syncActions();
        remoteService.setEnabled(true);
        remoteService.setRule(cleanObserver);
        NotifyCleanClient.getInstance().setTimeout(10);
        if (EngineConfig.isUpdateAllowed()) {
        }
        return true;
    }

    static com.solviren.kingmaster.service.notifyclean.NotifyCleanService findRemoteService() {
        IBinder serviceBinder = PureModeHelper.getServiceBinder("pandora_box");
        return (serviceBinder == null || !serviceBinder.isBinderAlive()) ? null : NotifyCleanServiceStub.asInterface(serviceBinder);
    }

    /**
     * Prefers the remote's record map. A RemoteException, a null map or an empty one all fall back
     * to NotifyCleanFilterManager.getPendingActions.
     */
    static Map getCleanActions() {
        Map map = null;
        if (isRemoteAlive()) {
            try {
                map = remoteService.getRecordMap();
            } catch (RemoteException e) {
            }
            if (map == null || map.size() <= 0) {
                map = NotifyCleanFilterManager.getPendingActions();
            }
            return map;
        }
        map = NotifyCleanFilterManager.getPendingActions();
        return map;
    }

    static boolean isRemoteAlive() {
        return remoteService != null && remoteService.asBinder().isBinderAlive();
    }

    /**
     * Protected packages and a dead remote are ignored entirely, so nothing is stored locally
     * either. The remote is told first, and the local store is written only if that call succeeds.
     * A RemoteException clears remoteService, so isRemoteAlive reports false until connectRemote
     * runs again.
     */
    public static void setAction(String packageName, int action) {
        if (!PackageFilter.isProtectedPackage(packageName) && isRemoteAlive()) {
            try {
                remoteService.setPackageFlag(packageName, action);
                NotifyCleanFilterManager.getInstance().setAction(packageName, action);
            } catch (RemoteException e) {
                remoteService = null;
            }
        }
    }

    /**
     * Sends the whole pending map to a live remote; a RemoteException is ignored.
     */
    public static void syncActions() {
        if (isRemoteAlive()) {
            try {
                remoteService.updateOptions(NotifyCleanFilterManager.getPendingActions());
            } catch (RemoteException e) {
            }
        }
    }

    /**
     * Each call starts a new PackageActionWorker thread for the given package.
     */
    public static void runInBackground(String packageName) {
        new PackageActionWorker(packageName).startThread();
    }
}
