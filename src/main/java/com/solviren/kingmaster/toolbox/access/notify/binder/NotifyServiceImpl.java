/*
 * Implements the collector's service operations on NotifyMonitor's static state, so every call
 * reads and changes the same lists, maps and flags. Most calls first check isUnavailable, which is
 * true while suspended or when the accessibility check fails, and return 0 without acting.
 * setSuspended and setEnabled skip that check, so the switches take effect even then. Changes to
 * the tracked list are followed by refreshIfEnabled so the dispatched package snapshot keeps up.
 */
package com.solviren.kingmaster.toolbox.access.notify.binder;

import android.os.Bundle;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import com.solviren.common.framework.app.AppContextHolder;
import com.solviren.kingmaster.service.notifyclean.NotificationRecord;
import com.solviren.kingmaster.toolbox.access.notify.entrance.NotifyStateTask;
import com.solviren.kingmaster.toolbox.accessibility.extras.KmAccessNotification;
import com.solviren.kingmaster.toolbox.access.notify.util.AccessibilityChecker;
import com.solviren.master.config.PackageFlags;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

class NotifyServiceImpl extends AccessNotifyServiceStub {
    NotifyServiceImpl() {
    }

    @Override
    public int handlePosted(StatusBarNotification info) {
        if (isUnavailable() || !NotifyMonitor.enabled) {
            return 0;
        }
        // An empty state map means states were never loaded. Clearing mapLoaded and rerunning init
        // makes the refresh handler load them and rescan once, and this notification is dropped
        // rather than judged against no states.
        if (NotifyMonitor.packageStates.isEmpty()) {
            NotifyMonitor.mapLoaded.set(false);
            NotifyMonitor.init();
            return 0;
        } else if (NotifyMonitor.isOwnStatusNotice(info) && NotifyMonitor.handling) {
            return 1;
        } else {
            NotifyMonitor.handling = false;
            int ret = NotifyMonitor.handleNotification(info);
            // compareAndSet succeeds only while refreshPending is false. A full active scan
            // therefore runs on the first processed post, on the first post after
            // setEnabled(false), and on every own alert notice.
            if (NotifyMonitor.isOwnAlertNotice(info) || NotifyMonitor.refreshPending.compareAndSet(false, true)) {
                NotifyMonitor.scanActive();
            }
            // Null or ongoing notifications skip the upload and the refresh.
            if (info != null && !info.isOngoing()) {
                NotifyMonitor.flushPendingTasks();
                NotifyMonitor.resetRefresh(false);
                NotifyMonitor.refreshIfEnabled();
            }
            NotifyMonitor.handling = true;
            return ret;
        }
    }

    @Override
    public int checkCollect(StatusBarNotification notification) {
        if (isUnavailable() || !NotifyMonitor.enabled) {
            return 0;
        }
        return 1;
    }

    /**
     * Returns the shared list itself, not a snapshot; the lock is released on return, so later
     * changes show through it.
     */
    @Override
    public List getNotifications() {
        synchronized (NotifyMonitor.notifications) {
            return NotifyMonitor.notifications;
        }
    }

    @Override
    public int getCount() {
        synchronized (NotifyMonitor.notifications) {
            return NotifyMonitor.notifications.size();
        }
    }

    /**
     * A second call with the same id replaces the earlier callback. The new callback is sent the
     * full current list at once, with the list lock held so nothing changes during the replay.
     * Always returns 0.
     */
    @Override
    public int addListener(int id, AccessNotifyServiceCallback callback) {
        if (!isUnavailable() && callback != null) {
            synchronized (NotifyMonitor.listeners) {
                NotifyMonitor.listeners.put(id, callback);
            }
            synchronized (NotifyMonitor.notifications) {
                try {
                    callback.onBatchPosted(NotifyMonitor.notifications);
                } catch (Throwable th) {
                }
            }
        }
        return 0;
    }

    @Override
    public int removeListener(int id) {
        if (!isUnavailable()) {
            synchronized (NotifyMonitor.listeners) {
                NotifyMonitor.listeners.remove(id);
            }
        }
        return 0;
    }

    /**
     * Drops the first tracked notification with the record's package, tag and id, tells listeners,
     * and refreshes even when nothing matched.
     */
    @Override
    public int onRecordRemoved(NotificationRecord record) {
        if (!isUnavailable() && record != null) {
            synchronized (NotifyMonitor.notifications) {
                Iterator it = NotifyMonitor.notifications.iterator();
                while (it.hasNext()) {
                    StatusBarNotification info = (StatusBarNotification) it.next();
                    if (NotifyMonitor.matchesRecord(record, info)) {
                        NotifyMonitor.notifications.remove(info);
                        NotifyMonitor.notifyListenersRemoved(info);
                        // Stopping here is required: advancing this iterator after a direct list
                        // remove would throw ConcurrentModificationException.
                        break;
                    }
                }
            }
            NotifyMonitor.refreshIfEnabled();
        }
        return 0;
    }

    /**
     * Removes at most one tracked notification per record, scanning the list afresh for each; one
     * lock covers the whole batch.
     */
    @Override
    public int removeRecords(List list) {
        if (!isUnavailable() && list != null && !list.isEmpty()) {
            synchronized (NotifyMonitor.notifications) {
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    NotificationRecord record = (NotificationRecord) it.next();
                    Iterator infoIt = NotifyMonitor.notifications.iterator();
                    while (infoIt.hasNext()) {
                        StatusBarNotification info = (StatusBarNotification) infoIt.next();
                        if (NotifyMonitor.matchesRecord(record, info)) {
                            NotifyMonitor.notifications.remove(info);
                            NotifyMonitor.notifyListenersRemoved(info);
                            break;
                        }
                    }
                }
            }
            NotifyMonitor.refreshIfEnabled();
        }
        return 0;
    }

    /**
     * Empties the tracked list without notifying listeners, then refreshes the snapshot.
     */
    @Override
    public int clearAll() {
        if (!isUnavailable()) {
            synchronized (NotifyMonitor.notifications) {
                NotifyMonitor.notifications.clear();
            }
            NotifyMonitor.refreshIfEnabled();
        }
        return 0;
    }

    /**
     * Stores the flag first so refreshIfEnabled and handlePosted see it. Enabling does more only
     * when notification access is granted: the main package then dispatches an update, and other
     * builds run the state task and force a full refresh.
     */
    @Override
    public int setEnabled(boolean enable) {
        NotifyMonitor.enabled = enable;
        if (enable) {
            if (isAccessEnabled()) {
                if (PackageFlags.isMainPackage) {
                    Bundle data = new Bundle();
                    data.putBoolean("key_update", true);
                    NotifyMonitor.dispatchTask(data);
                } else {
                    AppContextHolder.runTask("notify_access_AccessEmptyNotifyTask", NotifyStateTask.class, null);
                    refreshAll();
                }
            }
        } else {
            NotifyMonitor.refreshPending.set(false);
            NotifyMonitor.dispatchTask(null);
        }
        return 0;
    }

    @Override
    public boolean isEnabled() {
        return NotifyMonitor.enabled;
    }

    /**
     * Stores the new state, then brings the tracked list in line with it. States 0 and 2 drop the
     * package's tracked notifications, states 1 and 3 rescan active ones so they get collected,
     * and other values only store the state and call cleanNotification.
     */
    @Override
    public synchronized int setPackageState(String packageName, int state) {
        if (!isUnavailable() && !TextUtils.isEmpty(packageName)) {
            synchronized (NotifyMonitor.packageStates) {
                NotifyMonitor.packageStates.put(packageName, Integer.valueOf(state));
            }
            NotifyServiceUtils.cleanNotification(packageName, state);
            switch (state) {
                case 0:
                case 2:
                    // Matches are gathered first and removed under a second lock, so the for-each
                    // iterator is never used after the list changes.
                    List temps = new ArrayList();
                    synchronized (NotifyMonitor.notifications) {
                        for (StatusBarNotification entry : (List<StatusBarNotification>) NotifyMonitor.notifications) {
                            if (TextUtils.equals(entry.getPackageName(), packageName)) {
                                temps.add(entry);
                            }
                        }
                    }
                    if (!temps.isEmpty()) {
                        synchronized (NotifyMonitor.notifications) {
                            for (StatusBarNotification entry : (List<StatusBarNotification>) temps) {
                                NotifyMonitor.notifications.remove(entry);
                            }
                        }
                        NotifyMonitor.refreshIfEnabled();
                    }
                    // State 2 still rescans: processNotification then queues an error log for each
                    // active notification of a package in that state, and the flush uploads them.
                    if (state == 2) {
                        NotifyMonitor.scanActive();
                        NotifyMonitor.flushPendingTasks();
                        break;
                    }
                    break;
                // States 1 and 3 both count as collected in processNotification, so the rescan
                // adds the package's active notifications before the refresh.
                case 1:
                case 3:
                    NotifyMonitor.scanActive();
                    NotifyMonitor.flushPendingTasks();
                    NotifyMonitor.refreshIfEnabled();
                    break;
            }
            return 0;
        }
        return 0;
    }

    @Override
    public int startRefresh() {
        if (!isUnavailable()) {
            NotifyMonitor.refreshTask.startThread();
        }
        return 0;
    }

    @Override
    public synchronized Map getPackageStates() {
        return NotifyMonitor.packageStates;
    }

    /**
     * Forces a dispatch even when the package snapshot is unchanged.
     */
    @Override
    public int refreshAll() {
        if (!isUnavailable()) {
            NotifyMonitor.refreshPackages(true);
        }
        return 0;
    }

    @Override
    public int scanActiveNotifications() {
        if (!isUnavailable()) {
            NotifyMonitor.scanActive();
        }
        return 0;
    }

    /**
     * Checks nothing first; while suspended is true, isUnavailable is true and most other calls
     * return without acting.
     */
    @Override
    public int setSuspended(boolean suspended) {
        NotifyMonitor.suspended = suspended;
        return 0;
    }

    @Override
    public int clearPackage(String pkg) {
        if (!isUnavailable()) {
            NotifyMonitor.removeByPackage(pkg);
        }
        return 0;
    }

    @Override
    public boolean isUnavailable() {
        return NotifyMonitor.suspended || !AccessibilityChecker.isAvailable();
    }

    @Override
    public boolean isAccessEnabled() {
        return KmAccessNotification.isAccessEnabled();
    }
}
