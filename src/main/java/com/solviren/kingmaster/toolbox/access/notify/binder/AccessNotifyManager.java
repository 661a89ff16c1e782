package com.solviren.kingmaster.toolbox.access.notify.binder;

import android.content.Intent;
import android.os.IBinder;
import android.os.IInterface;

import com.solviren.common.framework.app.AppContextHolder;
import com.solviren.common.framework.service.client.ServiceClientBase;

/**
 * Client of the accessibility notification monitor (NotifyMonitor), the service that tracks the
 * posted notifications in accessibility mode. Every call swallows failures: with the monitor
 * absent nothing happens.
 */
public class AccessNotifyManager extends ServiceClientBase {
    private static final AccessNotifyManager instance = new AccessNotifyManager();

    public static AccessNotifyManager getInstance() {
        return instance;
    }

    @Override
    protected Intent getServiceIntent() {
        return new Intent().setClassName(AppContextHolder.getContext(),
                "com.solviren.kingmaster.toolbox.access.notify.binder.NotifyMonitor");
    }

    @Override
    protected IInterface getRemoteInterface(IBinder binder) {
        return AccessNotifyServiceStub.asInterface(binder);
    }

    /** Has the monitor evaluate all tracked notifications again (after a rule change). */
    public void refresh() {
        try {
            INotifyService service = (INotifyService) getService();
            if (service != null) {
                service.refreshAll();
            }
        } catch (Throwable ignored) {
        }
    }

    /** The number of notifications the monitor holds, 0 when it can't be reached. */
    public int getCount() {
        try {
            INotifyService service = (INotifyService) getService();
            if (service != null) {
                return service.getCount();
            }
        } catch (Throwable ignored) {
        }
        return 0;
    }

    /** Has the monitor tell the callback, under id, of the notifications it tracks. */
    public void registerCallback(int id, AccessNotifyServiceCallback callback) {
        try {
            INotifyService service = (INotifyService) getService();
            if (service != null) {
                service.addListener(id, callback);
            }
        } catch (Throwable ignored) {
        }
    }
}
