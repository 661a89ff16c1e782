/*
 * Runs on a background thread to build the list of apps shown on the notification settings page.
 * It reads the issuer map of last-notify times and fetches the per-package filter table from
 * NotifyCleanClient or AccessNotifyManager, depending on the package flag and the access setting.
 * It then resolves each package's label and system flag through the page's caches or the package
 * manager. The finished list reaches the page's handler as message 0, and early returns send no
 * message at all.
 */
package com.solviren.kingmaster.toolbox.notifyclean.ui;

import android.content.pm.ApplicationInfo;
import android.os.Message;
import android.text.TextUtils;

import com.solviren.common.thread.ManagedThread;
import com.solviren.common.utils.pm.Logger;
import com.solviren.common.utils.pm.SafePackageManager;
import com.solviren.kingmaster.toolbox.access.notify.binder.AccessNotifyManager;
import com.solviren.kingmaster.toolbox.accessibility.config.AccessSettings;
import com.solviren.kingmaster.toolbox.notifyclean.client.NotifyCleanClient;
import com.solviren.master.config.PackageFlags;
import com.solviren.masterlib.notifyclean.util.IssuerCache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;

class FilterTableLoader extends ManagedThread {
    final NotifyCleanSettingPage page;

    FilterTableLoader(NotifyCleanSettingPage p) {
        this.page = p;
    }

    @Override
    public void run() {
        HashMap<String, String> issuerLocal;
        Map<String, Integer> filterTable;
        issuerLocal = IssuerCache.getInstance().getIssuers();
        // Without the issuer map no times can be attached, so the loader stops here and the page
        // gets nothing.
        if (issuerLocal == null) {
            Logger.log("NotifySettingPage", "issuerLocal == null");
            return;
        }
        // The main package reads the table once, with no retry. It then merges the client's cached
        // map into the issuer cache and saves it in the background, so later loads see those
        // times.
        if (PackageFlags.isMainPackage) {
            filterTable = NotifyCleanClient.getInstance().getNotificationMap();
            // The cached map is null while the root tool's service is absent.
            HashMap<String, String> cached = NotifyCleanClient.getInstance().getCachedMap();
            // A null cached map is swapped for an empty entry set, so the loop simply runs zero
            // times.
            for (Entry<String, String> item : cached == null ? new HashMap<String, String>().entrySet() : cached.entrySet()) {
                IssuerCache.getInstance().putIssuer(item.getKey(), item.getValue());
            }
            IssuerCache.getInstance().saveAsync();
        } else {
            try {
                // Waits 100 ms before the first read. An interrupt is swallowed and the read goes
                // ahead.
                Thread.sleep(100);
            } catch (Throwable th) {
            }
            // With the access setting off the client's map is used; with it on, the
            // AccessNotifyManager map is used.
            if (PackageFlags.isMainPackage || !AccessSettings.isAccess15Enabled(this.page.getContext())) {
                filterTable = NotifyCleanClient.getInstance().getNotificationMap();
            } else {
                filterTable = AccessNotifyManager.getInstance().getNotificationMap();
            }
            // A null or empty table triggers one retry: the chosen source is cleared or reloaded,
            // the thread waits 800 ms and reads again. Only a null second result aborts; an empty
            // one goes on and sends an empty list.
            if (filterTable == null || filterTable.isEmpty()) {
                Logger.log("NotifySettingPage", "filterTable == null, try get again");
                if (PackageFlags.isMainPackage || !AccessSettings.isAccess15Enabled(this.page.getContext())) {
                    NotifyCleanClient.getInstance().clearAll();
                } else {
                    AccessNotifyManager.getInstance().reloadNotificationMap();
                }
                try {
                    Thread.sleep(800);
                } catch (Throwable th) {
                }
                if (PackageFlags.isMainPackage || !AccessSettings.isAccess15Enabled(this.page.getContext())) {
                    filterTable = NotifyCleanClient.getInstance().getNotificationMap();
                } else {
                    filterTable = AccessNotifyManager.getInstance().getNotificationMap();
                }
                if (filterTable == null) {
                    Logger.log("NotifySettingPage", "filterTable == null, null too");
                    return;
                }
            }
        }
        if (filterTable != null) {
            Boolean isSystem;
            ApplicationInfo appInfo;
            ArrayList<NotifyAppItem> items = new ArrayList();
            for (Entry<String, Integer> entry : filterTable.entrySet()) {
                String pName = null;
                Integer type = null;
                try {
                    // Reading the entry is guarded, so an entry that throws keeps a null key or
                    // value and is skipped below.
                    pName = entry.getKey();
                    type = entry.getValue();
                } catch (Throwable th) {
                }
                if (!(pName == null || type == null)) {
                    String label;
                    // Any failure while resolving one package, such as a missing package, drops
                    // only that entry and the loop goes on.
                    try {
                        // labelCache holds labels and systemCache holds system flags, both keyed by
                        // package name. The package manager is queried only when a cache misses.
                        label = (String) this.page.labelCache.get(pName);
                        isSystem = (Boolean) this.page.systemCache.get(pName);
                        // Packages whose enabled setting is 2 are left out of the list.
                        if (SafePackageManager.getInstance().getApplicationEnabledSetting(pName) != 2) {
                            appInfo = null;
                            // appInfo is fetched at most once per package: the label lookup stores
                            // it so the system-flag lookup below can reuse it.
                            if (TextUtils.isEmpty(label)) {
                                appInfo = SafePackageManager.getInstance().getApplicationInfo(pName, 0);
                                label = SafePackageManager.getInstance().getApplicationLabel(appInfo).toString();
                                if (!TextUtils.isEmpty(label)) {
                                    this.page.labelCache.put(pName, label);
                                }
                            }
                            if (isSystem == null) {
                                if (appInfo == null) {
                                    appInfo = SafePackageManager.getInstance().getApplicationInfo(pName, 0);
                                }
                                // flag bit 1 is ApplicationInfo.FLAG_SYSTEM
                                isSystem = Boolean.valueOf((appInfo.flags & 1) != 0);
                                if (isSystem != null) {
                                    this.page.systemCache.put(pName, isSystem);
                                }
                            }
                            // The last-notify time is parsed from the issuer map. A missing or
                            // non-numeric value leaves it at 0.
                            long time = 0;
                            try {
                                time = Long.parseLong(issuerLocal.get(pName));
                            } catch (Throwable th) {
                            }
                            items.add(new NotifyAppItem(this.page, pName, label, type.intValue(), isSystem.booleanValue(), time));
                        }
                    } catch (Throwable th) {
                    }
                }
            }
            // Outside the main package, with the access setting on, the result count is read
            // directly. Otherwise a callback is registered so the client reports it later through
            // FilterUpdateCallback and ProgressUpdater.
            if (!PackageFlags.isMainPackage) {
                if (AccessSettings.isAccess15Enabled(this.page.getContext())) {
                    this.page.resultCount = AccessNotifyManager.getInstance().getResultCount();
                } else {
                    NotifyCleanClient.getInstance().registerCallback(new FilterUpdateCallback(this));
                }
            }
            // Hands the list to the page's handler with what 0 and the items as obj, so the page
            // receives it through its handler rather than on this thread.
            Message.obtain(this.page.getHandler(), 0, items).sendToTarget();
        }
    }
}
