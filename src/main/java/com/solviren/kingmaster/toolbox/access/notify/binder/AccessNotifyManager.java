package com.solviren.kingmaster.toolbox.access.notify.binder;

import android.content.Intent;
import android.os.IBinder;
import android.os.IInterface;
import android.service.notification.StatusBarNotification;

import com.solviren.common.framework.app.AppContextHolder;
import com.solviren.common.framework.service.client.ServiceClientBase;
import com.solviren.kingmaster.service.notifyclean.NotificationRecord;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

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
    protected IInterface createLocalInterface() {
        return NotifyMonitor.getInstance();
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

    /** The same count, as the notify clean setting page reads it. */
    public int getResultCount() {
        return getCount();
    }

    /** The same count, as the main screen's card reads it. */
    public int getNotifyCount() {
        return getCount();
    }

    /** Whether the monitor tracks notifications; false when it can't be reached. */
    public boolean isEnabled() {
        try {
            INotifyService service = (INotifyService) getService();
            return service != null && service.isEnabled();
        } catch (Throwable ignored) {
            return false;
        }
    }

    public boolean isNotifyEnabled() {
        return isEnabled();
    }

    public void setEnabled(boolean enable) {
        try {
            INotifyService service = (INotifyService) getService();
            if (service != null) {
                service.setEnabled(enable);
            }
        } catch (Throwable ignored) {
        }
    }

    /** Has the monitor stop tracking notifications, as when the notification entrance is switched off. */
    public void restore() {
        setEnabled(false);
    }

    /** Registers a callback under id; it gets the tracked notifications at once, then each change. */
    public void registerCallback(int id, AccessNotifyServiceCallback callback) {
        try {
            INotifyService service = (INotifyService) getService();
            if (service != null) {
                service.addListener(id, callback);
            }
        } catch (Throwable ignored) {
        }
    }

    /** Sets how the monitor treats a package's notifications (its filter type, 0 to 3). */
    public void setFilterType(String packageName, int type) {
        try {
            INotifyService service = (INotifyService) getService();
            if (service != null) {
                service.setPackageState(packageName, type);
            }
        } catch (Throwable ignored) {
        }
    }

    /** Package name to filter type, as the monitor holds them; null when it can't be reached. */
    public Map getNotificationMap() {
        try {
            INotifyService service = (INotifyService) getService();
            return service != null ? service.getPackageStates() : null;
        } catch (Throwable ignored) {
            return null;
        }
    }

    /** Has the monitor load the filter types again. */
    public void reloadNotificationMap() {
        try {
            INotifyService service = (INotifyService) getService();
            if (service != null) {
                service.startRefresh();
            }
        } catch (Throwable ignored) {
        }
    }

    /** A copy of the notifications the monitor keeps; empty when it can't be reached. */
    public List getNotifications() {
        try {
            INotifyService service = (INotifyService) getService();
            if (service != null) {
                List list = service.getNotifications();
                synchronized (list) {
                    return new ArrayList(list);
                }
            }
        } catch (Throwable ignored) {
        }
        return new ArrayList();
    }

    /** Drops one kept notification (same package, tag and id) from the monitor. */
    public void removeNotification(StatusBarNotification sbn) {
        try {
            INotifyService service = (INotifyService) getService();
            if (service != null) {
                service.onRecordRemoved(new NotificationRecord(
                        sbn.getPackageName(), sbn.getTag(), sbn.getId(), sbn.getKey(), sbn.getNotification()));
            }
        } catch (Throwable ignored) {
        }
    }
}
