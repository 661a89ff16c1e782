/*
 * Declares the operations the notification collector offers as a binder interface. They feed
 * posted notifications in and register callbacks by integer id. They remove tracked records
 * singly, in bulk, by package or all at once. They read and set per-package states and flip the
 * enabled and suspended switches, alongside rescans and refreshes.
 */
package com.solviren.kingmaster.toolbox.access.notify.binder;

import android.os.IInterface;
import android.service.notification.StatusBarNotification;

import com.solviren.kingmaster.service.notifyclean.NotificationRecord;

import java.util.List;
import java.util.Map;

public interface INotifyService extends IInterface {
    int addListener(int id, AccessNotifyServiceCallback callback);

    int checkCollect(StatusBarNotification notification);

    int clearAll();

    int clearPackage(String packageName);

    int getCount();

    Map getPackageStates();

    List getNotifications();

    int handlePosted(StatusBarNotification notification);

    boolean isAccessEnabled();

    boolean isEnabled();

    boolean isUnavailable();

    int onRecordRemoved(NotificationRecord record);

    int refreshAll();

    int removeListener(int id);

    int removeRecords(List records);

    int scanActiveNotifications();

    int setEnabled(boolean enable);

    int setPackageState(String packageName, int state);

    int setSuspended(boolean suspended);

    int startRefresh();
}
