/*
 * Tracks collected status-bar notifications in shared static state and turns changes into card
 * tasks. Posted notifications go through handleNotification, where processNotification and the
 * per-package state map decide whether an entry is kept, logged as an error, or only registers a
 * new package with state 0. Logs wait in pendingTasks until flushPendingTasks uploads them.
 * refreshPackages compares the distinct packages and entry count with the last dispatched snapshot
 * and passes changes to dispatchTask. init must run first, since it builds the handler thread that
 * the refresh task posts loaded package states to.
 */
package com.solviren.kingmaster.toolbox.access.notify.binder;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.HandlerThread;
import android.os.IBinder;
import android.service.notification.StatusBarNotification;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.SparseArray;

import com.solviren.common.app.KApplication;
import com.solviren.common.framework.app.AppContextHolder;
import com.solviren.common.framework.service.BaseService;
import com.solviren.common.thread.BackgroundExecutor;
import com.solviren.common.thread.ManagedThread;
import com.solviren.kingmaster.service.notifyclean.NotificationRecord;
import com.solviren.kingmaster.toolbox.access.notify.entrance.NotifyCardTask;
import com.solviren.kingmaster.toolbox.access.notify.entrance.NotifyEntranceCard;
import com.solviren.kingmaster.toolbox.access.notify.entrance.NotifyStyleCard;
import com.solviren.kingmaster.toolbox.accessibility.config.AccessLogHelper;
import com.solviren.kingmaster.toolbox.accessibility.config.AccessSettings;
import com.solviren.kingmaster.toolbox.accessibility.extras.KmAccessNotification;
import com.solviren.kingmaster.toolbox.notifyclean.service.NotifyCleanFilterManager;
import com.solviren.kingmaster.network.report.scheduler.FastReportManager;
import com.solviren.master.config.PackageFlags;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

@SuppressLint({"NewApi"})
public class NotifyMonitor extends BaseService {
    // Created lazily by ensureService with double-checked locking; volatile so other threads see a
    // fully built object.
    private static volatile NotifyServiceImpl instance = null;
    private static HandlerThread refreshThread;
    static RefreshHandler refreshHandler;
    // Collected notifications, at most one per package, tag and id, guarded by synchronizing on
    // the list itself.
    static volatile List notifications = new ArrayList();
    // Package name to state: 0 means not collected, 2 means rejected with an error log, and other
    // non-zero values are collected; a package seen for the first time gets 0.
    static Map packageStates = new HashMap();
    // Callback per listener id; calls into them are made under this map's lock and any exception
    // is swallowed.
    static SparseArray listeners = new SparseArray();

    // Log entries queued by processNotification until flushPendingTasks uploads and clears them.
    private static volatile List pendingTasks = new ArrayList();
    // Set true at the end of each processed post in handlePosted; while true, the app's own status
    // notice is not processed.
    static boolean handling = false;
    static volatile boolean suspended = false;
    static volatile boolean enabled = true;
    private static volatile boolean started = false;
    // Lets handlePosted run one full active scan; setEnabled(false) clears it so the next post
    // scans again.
    static AtomicBoolean refreshPending = new AtomicBoolean(false);
    // Set by RefreshHandler on its first state load; cleared when a post finds the state map
    // empty.
    static AtomicBoolean mapLoaded = new AtomicBoolean(false);
    private static BroadcastReceiver adbLogReceiver;
    // Package list and entry count from the last dispatch; lastCount starts at -1, so the first
    // non-empty refresh never counts as unchanged.
    private static volatile List lastPackages = new ArrayList();
    private static volatile int lastCount = -1;
    private static SettingsObserver settingsObserver;
    static final ManagedThread refreshTask = new RefreshTask();
    public static Comparator packageComparator = new NotifyComparator();

    @Override
    public IBinder onBind(Intent intent) {
        return ensureService();
    }

    @Override
    protected void onCreate(Context context) {
        super.onCreate(context);
        init();
    }

    // The thread and handler are created only once across calls, but the refresh task is started
    // on every call. The handler has to exist before the task starts, because the task posts to
    // it.
    static void init() {
        if (refreshThread == null) {
            refreshThread = new HandlerThread("RefreshHandler");
            refreshThread.start();
        }
        if (refreshHandler == null) {
            refreshHandler = new RefreshHandler(refreshThread.getLooper());
        }
        refreshTask.startThread();
        // Only the main package listens for ADB log updates and accessibility setting changes, and
        // it also sends an initial update dispatch.
        if (PackageFlags.isMainPackage) {
            adbLogReceiver = new NotifyReceiver();
            LocalBroadcastManager.getInstance(KApplication.getAppContext()).registerReceiver(adbLogReceiver, new IntentFilter("com.solviren.master.ACTION_ADB_LOG_UPDATE"));
            settingsObserver = new NotifyObserver(null);
            settingsObserver.registerObserver(KApplication.getAppContext().getContentResolver());
            Bundle bundle = new Bundle();
            bundle.putBoolean("key_update", true);
            dispatchTask(bundle);
            started = true;
        }
    }

    public static INotifyService getInstance() {
        return ensureService();
    }

    private static NotifyServiceImpl ensureService() {
        if (instance == null) {
            synchronized (NotifyServiceImpl.class) {
                if (instance == null) {
                    instance = new NotifyServiceImpl();
                }
            }
        }
        return instance;
    }

    // Intentionally a no-op.
    static synchronized void resetRefresh(boolean empty) {
    }

    // Copies the queue and uploads the copy on a background thread, so clearing the queue right
    // afterwards does not affect the upload.
    static synchronized void flushPendingTasks() {
        synchronized (pendingTasks) {
            if (!pendingTasks.isEmpty()) {
                List tasks = new ArrayList();
                tasks.addAll(pendingTasks);
                BackgroundExecutor.execute(new ListUploadTask(tasks));
                pendingTasks.clear();
            }
        }
    }

    // Feeds every non-ongoing active notification through handleNotification; a null array means
    // nothing is scanned, flushed or reset.
    static void scanActive() {
        StatusBarNotification[] bars = KmAccessNotification.getActiveNotifications();
        if (bars != null) {
            for (StatusBarNotification bar : bars) {
                if (bar != null && !bar.isOngoing()) {
                    handleNotification(bar);
                }
            }
            flushPendingTasks();
            resetRefresh(false);
        }
    }

    static void notifyListenersRemoved(StatusBarNotification info) {
        synchronized (listeners) {
            for (int i = 0; i < listeners.size(); i++) {
                AccessNotifyServiceCallback cb = (AccessNotifyServiceCallback) listeners.valueAt(i);
                if (cb != null) {
                    try {
                        cb.onRemoved(info);
                    } catch (Throwable th) {
                    }
                }
            }
        }
    }

    // Matches the app's own notification with id 9; handlePosted uses it to skip repeats.
    static boolean isOwnStatusNotice(StatusBarNotification info) {
        return info != null && TextUtils.equals(info.getPackageName(), AppContextHolder.getPackageName()) && info.getId() == 9;
    }

    // Matches the app's own notification with this fixed id; it is always collected and triggers a
    // full rescan when posted.
    static boolean isOwnAlertNotice(StatusBarNotification info) {
        return info != null && TextUtils.equals(info.getPackageName(), AppContextHolder.getPackageName()) && info.getId() == 2147482649;
    }

    // Skips the refresh while suspended or disabled; changes made meanwhile reach the cards only
    // on a later refresh.
    static void refreshIfEnabled() {
        if (!suspended && enabled) {
            refreshPackages(false);
        }
    }

    // Dispatches the packages holding notifications, unless unchanged since the last dispatch and not forced.
    static void refreshPackages(boolean force) {
        // Collects distinct package names but counts every entry. Entries from a, a and b give
        // keys {a, b} and count 3, so a second notice from an already known package still changes
        // the snapshot.
        Map copy = new HashMap();
        int count = 0;
        synchronized (notifications) {
            for (StatusBarNotification entry : (List<StatusBarNotification>) notifications) {
                String pkg = null;
                if (entry != null) {
                    pkg = entry.getPackageName();
                }
                if (!TextUtils.isEmpty(pkg)) {
                    copy.put(pkg, 0);
                    count++;
                }
            }
        }
        // With nothing tracked, the main package records an empty snapshot and asks for an update.
        // Other packages dispatch with no extras and leave the snapshot as is; force has no effect
        // in this branch.
        if (copy.isEmpty()) {
            if (PackageFlags.isMainPackage) {
                synchronized (lastPackages) {
                    lastCount = count;
                    lastPackages.clear();
                }
                Bundle data = new Bundle();
                data.putBoolean("key_update", true);
                dispatchTask(data);
                return;
            }
            dispatchTask(null);
            return;
        }
        ArrayList arrayList = new ArrayList();
        for (String key : (Set<String>) copy.keySet()) {
            arrayList.add(key);
        }
        synchronized (lastPackages) {
            // Cheap checks come first: force, or any difference in size or count, skips the
            // element comparison.
            boolean equal = !force && lastPackages.size() == arrayList.size() && lastCount == count;
            if (equal) {
                // Both lists are sorted with the same comparator, so the index-by-index match
                // below compares them as sets of names.
                Collections.sort(arrayList, packageComparator);
                if (KApplication.isDebug()) {
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        it.next();
                    }
                }
                Collections.sort(lastPackages, packageComparator);
                int i = 0;
                while (true) {
                    if (i >= lastPackages.size()) {
                        break;
                    } else if (!TextUtils.equals((String) arrayList.get(i), (String) lastPackages.get(i))) {
                        equal = false;
                        break;
                    } else {
                        i++;
                    }
                }
            }
            // On a change the snapshot is replaced with the new keys and count before dispatching;
            // an unchanged snapshot returns without any dispatch.
            if (!equal) {
                lastCount = count;
                lastPackages.clear();
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    lastPackages.add((String) it.next());
                }
                if (KApplication.isDebug()) {
                    Iterator lastIt = lastPackages.iterator();
                    while (lastIt.hasNext()) {
                        String s = (String) lastIt.next();
                    }
                    if (lastPackages.size() == 0) {
                    }
                }
            } else {
                return;
            }
        }
        // The dispatch carries the package names under key_pkg and the entry count under
        // key_count.
        Bundle packages = new Bundle();
        packages.putStringArrayList("key_pkg", arrayList);
        packages.putInt("key_count", count);
        dispatchTask(packages);
    }

    // Returns 1 for null or ongoing input and for collected or rejected entries, and 0 when the
    // package is not collected. Only collected entries reach the listeners' onPosted.
    static int handleNotification(StatusBarNotification info) {
        if (info == null || info.isOngoing()) {
            return 1;
        }
        switch (processNotification(info)) {
            case 0:
            default:
                return 0;
            case 1:
                synchronized (listeners) {
                    if (listeners.size() > 0) {
                        for (int i = 0; i < listeners.size(); i++) {
                            AccessNotifyServiceCallback cb = (AccessNotifyServiceCallback) listeners.valueAt(i);
                            if (cb != null) {
                                try {
                                    cb.onPosted(info);
                                } catch (Throwable th) {
                                }
                            }
                        }
                        return 1;
                    } else {
                        return 1;
                    }
                }
            case 2:
                return 1;
        }
    }

    // Returns -1 for null, 1 when the entry is stored, 2 when its package state is 2, and 0
    // otherwise.
    private static int processNotification(StatusBarNotification entry) {
        if (entry == null) {
            return -1;
        }
        String pkg = entry.getPackageName();
        Integer state = null;
        synchronized (packageStates) {
            state = (Integer) packageStates.get(pkg);
        }
        // The app's own alert notice bypasses the state map; any other entry needs a state that is
        // neither null nor 0.
        if (isOwnAlertNotice(entry) || (state != null && state.intValue() != 0)) {
            // Caching happens before the state-2 check, so rejected entries are cached too.
            cacheNotification(entry);
            // state can only be null here for the own alert notice, so this means the alert, or
            // any state except 2.
            if (isOwnAlertNotice(entry) || state == null || state.intValue() != 2) {
                if (!isOwnAlertNotice(entry)) {
                    // The reported action code depends on whether this is the main package.
                    int logAction = 382063;
                    if (PackageFlags.isMainPackage) {
                        logAction = 180309;
                    }
                    FastReportManager.reportActionData(logAction);
                }
                // No operation log is queued for the app's own notifications.
                if (!TextUtils.equals(pkg, AppContextHolder.getPackageName())) {
                    synchronized (pendingTasks) {
                        pendingTasks.add(AccessLogHelper.createOperationLog(pkg));
                    }
                }
                // Replaces any entry with the same package, tag and id and puts the new one at the
                // end. The loop stops after one removal, so the iterator is never advanced after
                // the list changes.
                synchronized (notifications) {
                    for (StatusBarNotification tracked : (List<StatusBarNotification>) notifications) {
                        if (tracked != null && isSameNotification(tracked, entry)) {
                            notifications.remove(tracked);
                            break;
                        }
                    }
                    notifications.add(entry);
                }
                return 1;
            }
            synchronized (pendingTasks) {
                pendingTasks.add(AccessLogHelper.createErrorLog(pkg));
            }
            return 2;
        }
        // A package seen for the first time is registered as not collected and added to the filter
        // entries; the app's own package is never registered.
        if (state == null && !TextUtils.equals(AppContextHolder.getPackageName(), pkg)) {
            synchronized (packageStates) {
                packageStates.put(pkg, Integer.valueOf(0));
            }
            NotifyCleanFilterManager.addFilterEntry(pkg);
        }
        return 0;
    }

    // A record and a notification match on package, tag and id, with two null tags counting as
    // equal.
    public static boolean matchesRecord(NotificationRecord record, StatusBarNotification entry) {
        return TextUtils.equals(record.packageName, entry.getPackageName()) && TextUtils.equals(record.tag, entry.getTag()) && record.id == entry.getId();
    }

    public static boolean isSameNotification(StatusBarNotification first, StatusBarNotification second) {
        return TextUtils.equals(first.getPackageName(), second.getPackageName()) && TextUtils.equals(first.getTag(), second.getTag()) && first.getId() == second.getId();
    }

    private static void cacheNotification(StatusBarNotification info) {
        KmAccessNotification.cacheNotification(info);
    }

    // Forgets the package's state, so its next notice registers it again with state 0, and removes
    // its tracked entries. When none were tracked it returns without refreshing.
    static void removeByPackage(String pkg) {
        if (!TextUtils.isEmpty(pkg)) {
            synchronized (packageStates) {
                packageStates.remove(pkg);
            }
            synchronized (notifications) {
                ArrayList list = new ArrayList();
                for (StatusBarNotification entry : (List<StatusBarNotification>) notifications) {
                    String entryPkg = null;
                    if (entry != null) {
                        entryPkg = entry.getPackageName();
                    }
                    if (!TextUtils.isEmpty(entryPkg) && TextUtils.equals(pkg, entryPkg)) {
                        list.add(entry);
                    }
                }
                if (list.isEmpty()) {
                    return;
                }
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    notifications.remove((StatusBarNotification) it.next());
                }
            }
            refreshIfEnabled();
        }
    }

    // Picks the task by build. The main package runs the access card task with the extras. Other
    // builds run the entrance card without extras when isAccess21Enabled is true, and otherwise
    // the style card with the extras.
    public static void dispatchTask(Bundle extras) {
        if (PackageFlags.isMainPackage) {
            AppContextHolder.runTask("AccessNotifyTask", NotifyCardTask.class, extras);
        } else if (AccessSettings.isAccess21Enabled(AppContextHolder.getContext())) {
            AppContextHolder.runTask("NotifyEntranceTask", NotifyEntranceCard.class, null);
        } else {
            AppContextHolder.runTask("NotifyCollectTask", NotifyStyleCard.class, extras);
        }
    }

    // Resets the snapshot to its initial -1 count so a later refresh always dispatches, then
    // dispatches with no extras and uploads queued logs before unregistering.
    @Override
    public void onDestroy() {
        synchronized (lastPackages) {
            lastPackages.clear();
            lastCount = -1;
        }
        dispatchTask(null);
        flushPendingTasks();
        resetRefresh(true);
        if (adbLogReceiver != null) {
            LocalBroadcastManager.getInstance(KApplication.getAppContext()).unregisterReceiver(adbLogReceiver);
            adbLogReceiver = null;
        }
        if (settingsObserver != null) {
            settingsObserver.unregisterObserver();
        }
        super.onDestroy();
    }
}
