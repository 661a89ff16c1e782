// Stand-in for the system service "pandora_box" that the separate root tool app (com.solviren.kinguser)
// puts into a rooted device: it sees each notification that an app posts and applies the
// notification-clean rules that this app hands it (per package: 1 or 3 collect it off the status
// bar into the box, 2 reject it, else it stays on the status bar). The tool is absent here, so the
// service is too (getService gives nothing) until a test or a try calls install(); post() then
// stands for an app posting a notification. Only the members that the app calls do work.
package com.solviren.kinguser.service;

import android.app.Notification;
import android.os.IBinder;
import android.os.Parcel;
import android.text.TextUtils;

import com.solviren.kingmaster.service.notifyclean.NotificationRecord;
import com.solviren.kingmaster.service.notifyclean.NotifyCenterCallback;
import com.solviren.kingmaster.service.notifyclean.NotifyCleanCallback;
import com.solviren.kingmaster.service.notifyclean.NotifyCleanListener;
import com.solviren.kingmaster.service.notifyclean.NotifyCleanServiceStub;
import com.solviren.kingmaster.service.notifyclean.RecordsIterator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PandoraBox extends NotifyCleanServiceStub {
    public static final String NAME = "pandora_box";
    private static volatile PandoraBox installed;

    private final List<NotificationRecord> active = new ArrayList<NotificationRecord>();
    private final List<NotificationRecord> collected = new ArrayList<NotificationRecord>();
    private final Map<String, Integer> flags = new HashMap<String, Integer>();
    private final HashMap<String, String> lastPosted = new HashMap<String, String>();
    private final List<NotifyCleanCallback> policies = new ArrayList<NotifyCleanCallback>();
    private boolean enabled;
    private NotifyCleanListener rule;
    private NotifyCenterCallback center;

    /** Puts a fresh service into the system, as the root tool does; it replaces an earlier one. */
    public static PandoraBox install() {
        installed = new PandoraBox();
        return installed;
    }

    public static void uninstall() {
        installed = null;
    }

    /** The tool's service of that name, or null while the tool is absent. */
    public static IBinder getService(String name) {
        PandoraBox box = installed;
        return box != null && NAME.equals(name) ? box : null;
    }

    /** An app posts a notification (a later one of the same key replaces it). */
    public synchronized void post(NotificationRecord record) {
        remove(active, record);
        remove(collected, record);
        lastPosted.put(record.packageName, String.valueOf(System.currentTimeMillis()));
        if (rule != null)
            rule.onNotificationPosted(record);
        Integer flag = enabled ? flags.get(record.packageName) : null;
        int action = flag == null ? 0 : flag;
        if (action == 1 || action == 3)
            collect(record);
        else if (action != 2)
            active.add(record);
    }

    private void collect(NotificationRecord record) {
        remove(active, record);
        remove(collected, record);
        collected.add(record);
        if (rule != null) {
            rule.onCollectStart();
            ArrayList<String> normal = new ArrayList<String>();
            ArrayList<String> ongoing = new ArrayList<String>();
            for (NotificationRecord r : collected) {
                boolean isOngoing = r.notification != null && (r.notification.flags & Notification.FLAG_ONGOING_EVENT) != 0;
                (isOngoing ? ongoing : normal).add(r.packageName);
            }
            rule.onNotificationsCollected(normal, ongoing);
        }
        for (NotifyCleanCallback policy : alivePolicies())
            policy.onRecordPosted(record);
        if (center != null && center.asBinder().isBinderAlive())
            center.onNotificationPosted(record);
    }

    private void drop(NotificationRecord record) {
        boolean kept = remove(collected, record);
        if (!remove(active, record) && !kept)
            return;
        for (NotifyCleanCallback policy : alivePolicies())
            policy.onRecordRemoved(record);
        if (center != null && center.asBinder().isBinderAlive())
            center.onNotificationRemoved(record);
    }

    private static boolean remove(List<NotificationRecord> list, NotificationRecord record) {
        boolean found = false;
        for (Iterator<NotificationRecord> it = list.iterator(); it.hasNext(); ) {
            NotificationRecord r = it.next();
            if (TextUtils.equals(r.key, record.key) && TextUtils.equals(r.packageName, record.packageName)
                    && TextUtils.equals(r.tag, record.tag) && r.id == record.id) {
                it.remove();
                found = true;
            }
        }
        return found;
    }

    private List<NotifyCleanCallback> alivePolicies() {
        for (Iterator<NotifyCleanCallback> it = policies.iterator(); it.hasNext(); ) {
            if (!it.next().asBinder().isBinderAlive())
                it.remove();
        }
        return new ArrayList<NotifyCleanCallback>(policies);
    }

    private static int iterate(List<NotificationRecord> records, RecordsIterator iterator) {
        List<NotificationRecord> copy = new ArrayList<NotificationRecord>(records);
        for (int i = 0; i < copy.size() && iterator != null; i++)
            iterator.notifyRecordChanged(copy.get(i), i, copy.size());
        return copy.size();
    }

    @Override
    public synchronized int setEnabled(boolean enabled) {
        this.enabled = enabled;
        return 0;
    }

    @Override
    public synchronized boolean isRunning() {
        return enabled;
    }

    @Override
    public synchronized int setRule(NotifyCleanListener listener) {
        rule = listener;
        return 0;
    }

    /** The app's whole table of actions. */
    @Override
    public synchronized int updateOptions(Map options) {
        flags.clear();
        if (options != null)
            flags.putAll(options);
        return 0;
    }

    /** One package's action; a package that is no longer collected leaves the box. */
    @Override
    public synchronized int setPackageFlag(String pkg, int flag) {
        flags.put(pkg, flag);
        for (NotificationRecord r : new ArrayList<NotificationRecord>(collected)) {
            if (flag != 1 && flag != 3 && TextUtils.equals(pkg, r.packageName))
                drop(r);
        }
        return 0;
    }

    @Override
    public synchronized Map getRecordMap() {
        return new HashMap<String, Integer>(flags);
    }

    /** Each package's time of its last notification. */
    @Override
    public synchronized Map getStatsMap() {
        return new HashMap<String, String>(lastPosted);
    }

    @Override
    public synchronized int setPolicy(NotifyCleanCallback callback) {
        for (NotifyCleanCallback policy : policies) {
            if (callback == null || policy.asBinder() == callback.asBinder())
                return 0;
        }
        policies.add(callback);
        return 0;
    }

    @Override
    public synchronized int registerCallback(NotifyCenterCallback callback) {
        center = callback;
        return 0;
    }

    /** The notifications on the status bar. */
    @Override
    public synchronized int addListener(RecordsIterator iterator) {
        return iterate(active, iterator);
    }

    /** The collected notifications (the box). */
    @Override
    public synchronized int removeListener(RecordsIterator iterator) {
        return iterate(collected, iterator);
    }

    /** Takes a notification off the status bar into the box. */
    @Override
    public synchronized int addRecord(NotificationRecord record) {
        if (record != null)
            collect(record);
        return 0;
    }

    /** Drops a notification from the box (or the status bar). */
    @Override
    public synchronized int removeRecord(NotificationRecord record) {
        if (record != null)
            drop(record);
        return 0;
    }

    @Override
    public synchronized int removeRecords(List records) {
        if (records != null) {
            for (Object record : records)
                removeRecord((NotificationRecord) record);
        }
        return 0;
    }

    // Members that the app does not call, or whose settings change nothing here.

    @Override
    public int checkRecord(NotificationRecord record) {
        return 0;
    }

    @Override
    public int setActive(boolean active) {
        return 0;
    }

    @Override
    public int setIntervalMillis(long intervalMillis) {
        return 0;
    }

    @Override
    public int addFromParcel(Parcel parcel) {
        return 0;
    }

    @Override
    public int removeFromParcel(Parcel parcel) {
        return 0;
    }

    @Override
    public int queryFromParcel(Parcel parcel) {
        return 0;
    }

    @Override
    public int getFromParcel(Parcel parcel) {
        return 0;
    }

    @Override
    public int getMapFromParcel(Parcel parcel) {
        return 0;
    }

    @Override
    public int getStatusFromParcel(Parcel parcel) {
        return 0;
    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public boolean isEnabledState() {
        return false;
    }

    @Override
    public boolean isWhitelisted(List pkgs) {
        return false;
    }

    @Override
    public boolean isBlacklisted(List pkgs) {
        return false;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    /** A service that has been taken away again is dead to the app, as after the tool's exit. */
    @Override
    public boolean isBinderAlive() {
        return installed == this;
    }

    @Override
    public boolean pingBinder() {
        return isBinderAlive();
    }
}
