/*
 * Builds the list of running package names that are not protected. collectRunningApps loads the
 * process-wall white list, a built-in protected set and the wall entries once per instance. It
 * then reads ActivityManager's process list, or when rooted a process-wall service's list, and
 * filters the packages through isProtected. If that yields nothing, it scans processes through
 * ProcessUtils and matches them against installed packages. Each path drops duplicates with a
 * temporary map, and names are returned in the order found.
 */
package com.solviren.kingmaster.toolbox.runningapps;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import com.solviren.common.app.KApplication;
import com.solviren.common.utils.system.ProcessUtils;
import com.solviren.common.utils.system.RootCommandExecutor;
import com.solviren.common.utils.system.SystemVersion;
import com.solviren.kingmaster.scanner.PackageScanner;
import com.solviren.kingmaster.toolbox.accessibility.control.ProcessAccessManager;
import com.solviren.kingmaster.toolbox.processwall.ProcessWallManager;
import com.solviren.kingmaster.toolbox.processwall.ProcessWallUtils;
import com.solviren.kingmaster.toolbox.processwall.model.ProcessWallItem;
import com.solviren.kingmaster.toolbox.processwall.clean.ProcessCleanHelper;
import com.solviren.master.funcservice.mgr.FuncServiceLocator;
import com.solviren.master.funcservice.procwall.proxy.stub.IProcWallService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RunningAppsFinder {

    /**
     * These three are loaded on first use and never refreshed for the life of the instance.
     */
    private Map whiteList = null;
    private List systemPackages = null;
    private Map wallEntries = null;

    /**
     * Runs a full pass on every call; nothing is cached between calls except the three lookup
     * fields.
     */
    public List getRunningApps() {
        Object resultList = collectRunningApps();
        return ((List) (resultList));
    }

    private List collectRunningApps() {
        List resultList;
        List runningProcs;
        resultList = new ArrayList();
        if (whiteList == null)
            whiteList = ProcessWallManager.getInstance().getWhiteList();
        if (systemPackages == null)
            systemPackages = getDefaultProtectedPackages(KApplication.getInstance());
        if (wallEntries == null)
            wallEntries = ProcessWallManager.getInstance().getWallEntries();
        List accessibilityPkgs = getAccessibilityPackages();
        runningProcs = getRunningProcesses(KApplication.getInstance());
        boolean hasRoot = RootCommandExecutor.getInstance().isRootAvailable();
        // The root-only service list is tried only when no process other than this app's was
        // visible.
        if (runningProcs == null && hasRoot)
            runningProcs = fetchRemotePackages();
        if (runningProcs != null && !runningProcs.isEmpty())
            addRunningPackages(resultList, runningProcs, accessibilityPkgs, hasRoot);
        // resultList is never null here; this fallback runs whenever the first path produced no
        // names.
        if (resultList == null || resultList.isEmpty())
            addServiceProcesses(resultList, accessibilityPkgs);
        return resultList;
    }

    /**
     * A package is protected if it is in the built-in set, in the accessibility list, or has a
     * wall entry whose importance passes isActiveImportance. An empty name is never protected.
     */
    private boolean isProtected(String pkg, List accessibilityPkgs) {
        boolean result = false;
        if (TextUtils.isEmpty(pkg))
            return result;
        result = systemPackages != null && systemPackages.contains(pkg) ? true : false;
        if (!result && accessibilityPkgs != null)
            result = accessibilityPkgs.contains(pkg);
        if (!result && wallEntries != null) {
            ProcessWallItem wallItem = (ProcessWallItem) wallEntries.get(pkg);
            if (wallItem != null)
                result = isActiveImportance(wallItem.getImportance());
        }
        return result;
    }

    private boolean isBackgroundProcess(android.app.ActivityManager.RunningAppProcessInfo procInfo, String pkg) {
        // True only when the name is non-empty, the white list is loaded, the name is missing from
        // it, and the importance is below 300 (the platform's IMPORTANCE_SERVICE value; lower
        // numbers rank more important). A null white list makes this false for every package.
        return !TextUtils.isEmpty(pkg) && whiteList != null && !whiteList.containsKey(pkg) && procInfo != null && procInfo.importance < 300;
    }

    /**
     * Starts with two fixed package names, then adds this app's own package, the host package and
     * the default launcher.
     */
    private List getDefaultProtectedPackages(Context context) {
        List resulrList = new ArrayList();
        resulrList.add("com.solviren.kinguser");
        resulrList.add("com.solviren.RushRoot");
        if (context != null) {
            resulrList.add(context.getPackageName());
            String pkgName = ProcessWallUtils.getHostPackage(context);
            if (!TextUtils.isEmpty(pkgName))
                resulrList.add(pkgName);
            pkgName = ProcessWallUtils.getDefaultLauncher(context);
            // When no launcher name is found, or the name is "android", every launcher app is
            // protected instead.
            if (!TextUtils.isEmpty(pkgName) && !TextUtils.equals(pkgName, "android"))
                resulrList.add(pkgName);
            else
                resulrList.addAll(ProcessWallUtils.getLauncherApps(context));
        }
        return resulrList;
    }

    private boolean isActiveImportance(int importance) {
        return importance == 1 || importance == 12 || importance == 13 || importance == 10 || importance == 11;
    }

    private List getAccessibilityPackages() {
        ArrayList resultList = new ArrayList();
        // Clean packages are added without filtering; duplicates do no harm because the list is
        // only used with contains.
        List cleanPkgs = ProcessCleanHelper.getCleanPackages();
        if (cleanPkgs != null && !cleanPkgs.isEmpty())
            resultList.addAll(cleanPkgs);
        Map allConfig = ProcessAccessManager.getInstance().getAllConfig();
        if (allConfig != null && !allConfig.isEmpty()) {
            Set nameSet = allConfig.entrySet();
            if (nameSet != null) {
                String pkgName;
                int accessFlags;
                java.util.Map.Entry entry;
                for (Iterator iterator = nameSet.iterator(); iterator.hasNext(); ) {
                    entry = (java.util.Map.Entry) iterator.next();
                    pkgName = (String) entry.getKey();
                    accessFlags = ((Integer) entry.getValue()).intValue();
                    // Only a config value of exactly 1 marks a package.
                    if (!TextUtils.isEmpty(pkgName) && accessFlags == 1)
                        resultList.add(pkgName);
                }
            }
        }
        return resultList;
    }

    private void addRunningPackages(List resultList, List runningProcs, List accessibilityPkgs, boolean hasRoot) {
        if (resultList == null)
            return;
        Map tempMap = new HashMap();
        ProcessWallUtils.prepare(KApplication.getInstance());
        for (Iterator iterator = runningProcs.iterator(); iterator.hasNext(); ) {
            android.app.ActivityManager.RunningAppProcessInfo runningPks = (android.app.ActivityManager.RunningAppProcessInfo) iterator.next();
            String apkList;
            // One process can carry several packages, so each entry of pkgList is checked on its
            // own.
            if (runningPks.pkgList != null) {
                int intArrayLen = runningPks.pkgList.length;
                int index = 0;
                while (index < intArrayLen) {
                    apkList = runningPks.pkgList[index];
                    // Without root the importance test is skipped. With root, packages that
                    // isBackgroundProcess flags are left out. tempMap keeps a package shared by
                    // several processes from being added twice.
                    if (!TextUtils.isEmpty(apkList) && !isProtected(apkList, accessibilityPkgs) && (!hasRoot || !isBackgroundProcess(runningPks, apkList)) && !tempMap.containsKey(apkList)) {
                        resultList.add(apkList);
                        tempMap.put(apkList, apkList);
                    }
                    index++;
                }
            }
        }
        if (tempMap != null)
            tempMap.clear();
        tempMap = null;
        return;
    }

    // Returns the running processes only when some process other than our own is visible.
    private List getRunningProcesses(Context context) {
        List processes = null;
        boolean othersVisible = false;
        android.app.ActivityManager activityManager = (android.app.ActivityManager) KApplication.getInstance().getSystemService("activity");
        processes = activityManager.getRunningAppProcesses();
        if (processes != null) {
            int proSize = 0;
            String packageName = context.getPackageName();
            for (Iterator iterator = processes.iterator(); iterator.hasNext(); ) {
                android.app.ActivityManager.RunningAppProcessInfo rappProc = (android.app.ActivityManager.RunningAppProcessInfo) iterator.next();
                if (rappProc.pkgList == null || rappProc.pkgList.length == 0 || TextUtils.equals(rappProc.pkgList[0], packageName))
                    continue;
                proSize = 1;
                break;
            }

            if (proSize != 0)
                othersVisible = true;
        }
        return ((othersVisible) ? processes : null);
    }

    private List fetchRemotePackages() {
        boolean found = false;
        List resultList = null;
        try {
            IProcWallService procService = FuncServiceLocator.getProcWallService().getService();
            // The service list is used only while the service reports paused. Its entries are
            // later cast to RunningAppProcessInfo in addRunningPackages. Any failure yields null.
            if (procService.isPaused()) {
                resultList = procService.getList();
                if (resultList != null)
                    found = true;
            }
        } catch (Throwable throwable) {
        }
        return ((found) ? resultList : null);
    }

    private void addServiceProcesses(List resultList, List accessibilityPkgs) {
        boolean isFoundUid10000;
        if (resultList == null)
            return;
        isFoundUid10000 = false;
        List processes = ProcessUtils.getProcessInfos(null, true);
        if (processes != null && !processes.isEmpty()) {
            List installed = queryInstalledPackages(KApplication.getInstance());
            if (installed != null && !installed.isEmpty()) {
                Map tempMap = new HashMap();
                for (Iterator iterator = processes.iterator(); iterator.hasNext(); ) {
                    ProcessUtils.ProcessInfo procInfo = (ProcessUtils.ProcessInfo) iterator.next();
                    // Processes with a uid below 10000, the first application uid on Android, are
                    // skipped.
                    if (TextUtils.isEmpty(procInfo.name) || procInfo.uid < 10000)
                        continue;
                    // Drops the sub-process suffix, so a process named "a.b:push" is matched as
                    // package "a.b".
                    String processName = procInfo.name.split(":")[0];
                    // Compares each process with every installed package, so the cost grows with
                    // processes times installed packages.
                    for (Iterator installedIt = installed.iterator(); installedIt.hasNext(); ) {
                        String pkgName = (String) installedIt.next();
                        if (TextUtils.equals(processName, pkgName) && !isProtected(pkgName, accessibilityPkgs) && !tempMap.containsKey(pkgName)) {
                            resultList.add(pkgName);
                            tempMap.put(pkgName, pkgName);
                            isFoundUid10000 = true;
                        }
                    }
                }
                // A second fallback, used only when the scan above found nothing and the SDK level
                // is 21 or higher.
                if (!isFoundUid10000 && SystemVersion.getSdkVersion() >= 21) {
                    Set resultSet = ProcessUtils.getRunningPackageMap(KApplication.getInstance(), (List) null).keySet();
                    if (resultSet != null) {
                        for (Iterator resultItor = resultSet.iterator(); resultItor.hasNext(); ) {
                            String pkgName = (String) resultItor.next();
                            for (Iterator installedIt = installed.iterator(); installedIt.hasNext(); ) {
                                String installedPkg = (String) installedIt.next();
                                if (TextUtils.equals(pkgName, installedPkg) && !isProtected(installedPkg, accessibilityPkgs) && !tempMap.containsKey(installedPkg))
                                    resultList.add(installedPkg);
                            }
                        }
                    }
                }
                if (tempMap != null)
                    tempMap.clear();
                tempMap = null;
            }
        }
        return;
    }

    private List queryInstalledPackages(Context context) {
        // Every package gets the same priority from PackageFilter, so the filter does not favour
        // any package.
        List allPackages = PackageScanner.scanPackages(context, -1, new PackageFilter(this));
        return allPackages;
    }


}
