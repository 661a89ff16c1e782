/*
 * Kills a list of packages and reports progress and a freed-memory size to an AppKillListener. The
 * work runs on ManagedThread helpers: KillThread either takes a caller's list or first calls
 * collectRunningPackages, and then calls killPackages; CollectThread only collects the list and
 * reports it. collectRunningPackages also saves a snapshot of running services under lock, and
 * killPackages uses that snapshot through stopServicesOf. Services are therefore stopped only
 * after a collect has run on this instance.
 */
package com.solviren.kingmaster.toolbox.appkill;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningServiceInfo;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.text.TextUtils;

import com.solviren.common.app.KApplication;
import com.solviren.common.thread.ManagedThread;
import com.solviren.kingmaster.toolbox.killer.AppKillListener;
import com.solviren.common.utils.pm.Logger;
import com.solviren.common.utils.misc.MemoryUtil;
import com.solviren.kingmaster.toolbox.accessibility.config.AccessLogHelper;
import com.solviren.kingmaster.toolbox.accessibility.control.ProcessAccessManager;
import com.solviren.master.main.puremode.client.PureModeLogClient;
import com.solviren.master.main.ui.page.math.RandomFloatUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AppKiller {
    /**
     * Package-visible so the worker threads can report through it; every use checks it for null.
     */
    AppKillListener callback;
    /**
     * Maps a service ComponentName to its ServiceInfo so each component is queried from
     * PackageManager only once; it is only touched inside the lock.
     */
    private HashMap serviceInfoCache = new HashMap();
    /**
     * An empty array used purely as the monitor guarding runningServices between the collecting
     * and killing paths.
     */
    private byte lock[] = new byte[0];
    private ManagedThread killThread;
    /**
     * Latest snapshot of at most 100 running services, written by collectRunningPackages and read
     * by stopServicesOf.
     */
    private List runningServices;
    private ManagedThread collectThread;
    private PackageManager packageManager;
    private ActivityManager activityManager;

    public AppKiller() {
        killThread = new KillThread(this);
        collectThread = new CollectThread(this);
        packageManager = KApplication.getInstance().getPackageManager();
        activityManager = (ActivityManager) KApplication.getInstance().getSystemService("activity");
    }

    public void setCallback(AppKillListener killCallback) {
        callback = killCallback;
    }

    public void startKillAll() {
        killThread.startThread();
    }

    /**
     * Does not collect again, so stopServicesOf works from whatever snapshot an earlier collect
     * left, or from none.
     */
    public void startKillList(List pkgs) {
        killThread.startThread(true, pkgs);
    }

    /**
     * Callback order is onKillStart, then one onKillUpdate per handled entry, then onKillFinished
     * with the reported size.
     */
    final void killPackages(List pkgs) {
        if (callback != null)
            callback.onKillStart(pkgs);
        // For a null or empty list the listener still gets onKillStart, followed directly by
        // onKillFinished(0) and no updates.
        if (pkgs == null || pkgs.isEmpty()) {
            if (callback != null)
                callback.onKillFinished(0L);
            return;
        }
        int killIndex = 0;
        List temporaryLogs = new ArrayList();
        long freedMemory = 0L;
        long oldMemory = MemoryUtil.getAvailMemory();
        for (Iterator packageIterator = pkgs.iterator(); packageIterator.hasNext(); ) {
            String pkg = (String) packageIterator.next();
            // Incremented before any check, so empty and failing entries still use up a position
            // and positions match the 1-based places in pkgs.
            killIndex++;
            try {
                if (TextUtils.isEmpty(pkg)) {
                    if (callback != null)
                        callback.onKillUpdate(killIndex, pkg);
                    continue;
                }
                Logger.debug("km_main_page_RestartAppsManager", (new StringBuilder()).append("[method: mStartKillThread ] pkg : ").append(pkg).toString());
                stopServicesOf(pkg);
                // Services are stopped before the package is restarted, so the restart sees the
                // package with those services already gone.
                activityManager.restartPackage(pkg);
                // A result log is made only after both calls succeed; the logs are sent in one
                // batch after the loop.
                temporaryLogs.add(AccessLogHelper.createResultLog(pkg));
                if (callback != null)
                    callback.onKillUpdate(killIndex, pkg);
            } catch (Throwable throwable) {
                // A package that throws gets no update and no log, but it still counts in
                // killIndex and so in the estimate below.
                continue;
            }
        }

        // Uses the measured gain only when the first reading was positive; otherwise freedMemory
        // stays 0 and the first branch below runs.
        if (oldMemory > 0L)
            freedMemory = MemoryUtil.getAvailMemory() - oldMemory;
        // Reported size is at least an estimate derived from the number of killed packages
        if (freedMemory <= 0L) {
            // With killIndex 5, and say 35 from the first call and 15 from the second, the
            // estimate is (15 × 5 + 35) MB = 110 × 1024 × 1024 = 115343360 bytes. Here the
            // measured value is at most 0, so the estimate wins the max.
            float initMemory = RandomFloatUtil.randomFloat(30, 40, 1);
            freedMemory = (long) Math.max(freedMemory, (RandomFloatUtil.randomFloat(10, 20, 1) * (float) killIndex + initMemory) * 1024F * 1024F);
        } else {
            // Same estimate with a higher base; the measured gain is kept only when it exceeds the
            // estimate.
            float initMemory = RandomFloatUtil.randomFloat(40, 50, 1);
            freedMemory = (long) Math.max(freedMemory, (RandomFloatUtil.randomFloat(10, 20, 1) * (float) killIndex + initMemory) * 1024F * 1024F);
        }
        AccessLogHelper.recordLogTime(KApplication.getInstance(), freedMemory);
        PureModeLogClient.getInstance().addLogs(temporaryLogs);
        if (callback != null)
            callback.onKillFinished(freedMemory);
    }

    /**
     * Fills the caller's list from access states, not from running services; the service snapshot
     * is kept only for stopServicesOf. A null list skips both steps.
     */
    final void collectRunningPackages(List runningServiceList) {
        if (runningServiceList == null)
            return;
        try {
            Map pkgStatusMap = ProcessAccessManager.getInstance().getAccessStates(KApplication.getInstance());
            if (!pkgStatusMap.isEmpty()) {
                java.util.Map.Entry entry;
                for (Iterator iterator = pkgStatusMap.entrySet().iterator(); iterator.hasNext(); ) {
                    entry = (java.util.Map.Entry) iterator.next();
                    String pkgName = (String) entry.getKey();
                    Integer pkgStatus = (Integer) entry.getValue();
                    // Takes packages whose state has a low byte of 2 and a second byte of 1; for
                    // example 0x0102 (258) qualifies and 0x0202 does not.
                    if (pkgStatus != null && (pkgStatus.intValue() & 0xff) == 2 && (pkgStatus.intValue() & 0xff00) == 256)
                        runningServiceList.add(pkgName);
                }

            }
            synchronized (lock) {
                // Replaced under the lock so a kill pass running stopServicesOf never sees a
                // half-updated reference.
                runningServices = activityManager.getRunningServices(100);
            }
        } catch (Throwable throwable) {
        }
    }

    // Stops the exported, unprotected services that the given package is running.
    private void stopServicesOf(String pkgName) {
        // The lock also covers serviceInfoCache, which is only used here.
        synchronized (lock) {
            if (runningServices != null) {
                List resultIterator = runningServices;
                RunningServiceInfo runningService;
                ServiceInfo serviceInfo;
                Intent serviceIntent;
                for (Iterator iterator = resultIterator.iterator(); iterator.hasNext(); ) {
                    runningService = (RunningServiceInfo) iterator.next();
                    if (runningService.service.getPackageName().equals(pkgName)) {
                        serviceInfo = (ServiceInfo) serviceInfoCache.get(runningService.service);
                        if (serviceInfo == null) {
                            try {
                                // A lookup failure leaves serviceInfo null; nothing is cached, so
                                // the lookup is retried on the next pass.
                                serviceInfo = packageManager.getServiceInfo(runningService.service, 0);
                            } catch (Throwable throwable) {
                            }
                            if (serviceInfo != null)
                                serviceInfoCache.put(runningService.service, serviceInfo);
                        }
                        // Only exported services with no permission are stopped; the others are
                        // skipped.
                        if (serviceInfo != null && serviceInfo.permission == null && serviceInfo.exported) {
                            serviceIntent = new Intent();
                            serviceIntent.setComponent(runningService.service);
                            try {
                                // A failure to stop one service is ignored, and the loop goes on
                                // to the next service of the package.
                                KApplication.getInstance().stopService(serviceIntent);
                            } catch (Throwable throwable) {
                            }
                        }
                    }
                }

            }
        }

    }
}
