/*
 * Finds installed non-system apps whose cached data is large enough to clean, with the search run
 * on a background AsyncTask. startScan creates at most one task at a time and keeps it in
 * cacheTask until cancelScan cancels it and clears the field. collectCacheItems takes the running
 * task so it can stop early on cancellation, and it hands each item to a listener as soon as the
 * item is found. resetSelection calls a(0) on every item held in a result set's map.
 */
package com.solviren.master.trash;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.os.AsyncTask;

import com.solviren.common.app.KApplication;
import com.solviren.master.trash.list.TrashPreferences;

import newpackage.tmsdk.common.manager.b_2;
import newpackage.tmsdk.common.module.a.a_2;
import newpackage.tmsdk.common.module.a.f;
import newpackage.tmsdk.fg.module.cleanV2.h;
import newpackage.tmsdk.fg.module.cleanV2.CleanItem;
import newpackage.tmsdk.fg.module.cleanV2.CleanResultSet;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CacheScanner {
    private CleanTask cacheTask;
    
    void startScan(CleanResultSet resultSet, CleanCallbackWrapper callback) {
        // A call is ignored while the field is non-null, and only cancelScan sets it back to null.
        if (this.cacheTask != null) {
            return;
        }

        this.cacheTask = new CleanTask(this, callback);
        // Uses the shared thread pool, so the task can run alongside other AsyncTasks instead of
        // queuing behind them on the serial executor.
        this.cacheTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, resultSet);
    }

    public void cancelScan() {
        if (this.cacheTask != null) {
            // cancel(false) does not interrupt the worker thread, so a loop that polls
            // isCancelled, such as the one in collectCacheItems, stops at its next step.
            this.cacheTask.cancel(false);
            this.cacheTask = null;
        }
    }

    public static void resetSelection(CleanResultSet resultSet) {
        Map entries = resultSet.g();
        // A null map leaves the result set untouched.
        if (entries != null) {
            for (Map.Entry entry : (Set<Map.Entry>) entries.entrySet()) {
                ((CleanItem) entry.getValue()).a(0);
            }
        }
    }

    // Reports user apps whose cache is at least 20 KB as cleanable items.
    List collectCacheItems(AsyncTask task, h listener) {
        TrashPreferences prefs = TrashPreferences.getInstance();
        // Loaded once before the loop, so every package is checked against the same snapshot of
        // saved cache times.
        Map cacheTimes = prefs.getAllCacheTimes();
        f statsManager = (f) b_2.a(f.class);
        a_2 statsProvider = statsManager.a();

        List items = new ArrayList();
        List packages = queryUserPackages();
        Iterator iterator = packages.iterator();

        while (iterator.hasNext()) {
            // Checked before each package, so a cancelled scan stops within one package and
            // returns the items found so far.
            if (task.isCancelled()) {
                break;
            }

            TrashItemInfo pkg = (TrashItemInfo) iterator.next();

            // Packages that the preferences do not count as expired are skipped.
            if (!prefs.isCacheExpired(cacheTimes, pkg.pkgName)) {
                continue;
            }

            PackageStats stats = statsProvider.a(pkg.pkgName);
            // A package without stats cannot be sized, so it is skipped.
            if (stats == null) {
                continue;
            }

            long cacheSize = stats.cacheSize;
            // For example, a 12,000-byte cache is skipped and a 30,000-byte cache is reported.
            if (cacheSize < 20480L) {
                continue;
            }

            // Built from the package name (passed twice), the app label and the cache size, with
            // the type 8, the flag and the placeholder text passed as constants.
            CleanItem item = new CleanItem(
                    8,
                    pkg.description,
                    true,
                    cacheSize,
                    pkg.name,
                    pkg.pkgName,
                    "unknown desc");
            // The listener gets the item first and then a progress call carrying the package name,
            // before the item joins the returned list.
            listener.a(item);
            listener.a(pkg.description, 1);
            items.add(item);
        }

        return items;
    }

    private List queryUserPackages() {
        List result = new ArrayList();
        PackageManager packageManager = KApplication.getInstance().getPackageManager();
        List<PackageInfo> installed = packageManager.getInstalledPackages(0);

        for (PackageInfo info : installed) {
            // Bit 1 is ApplicationInfo.FLAG_SYSTEM, so system apps are left out.
            if ((info.applicationInfo.flags & 1) != 0) {
                continue;
            }

            TrashItemInfo pkg = new TrashItemInfo(this);
            pkg.name = info.applicationInfo.loadLabel(packageManager).toString();
            pkg.pkgName = info.packageName;
            // description holds the package name, not the label.
            pkg.description = pkg.pkgName;
            result.add(pkg);
        }

        return result;
    }
}
