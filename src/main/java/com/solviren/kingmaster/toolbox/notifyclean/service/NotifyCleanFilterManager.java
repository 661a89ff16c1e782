/*
 * Decides which notification-cleaning action applies to each package and keeps the user's own
 * per-package choices. A singleton, created on first use, loads those choices from a file whose
 * keys are encrypted package names, and setAction writes them back. getActionFor resolves one
 * package and getPendingActions builds the whole package-to-action map. Both use the same
 * precedence: the user's choice, then the cloud list, then the three process-wall groups, then 0.
 * getActionFor returns -1 for protected or cloud-excluded packages, and getPendingActions leaves
 * excluded packages out. A separate package list in fn.dat, extended by addFilterEntry, lets
 * packages from the group mapped to 0 stay in the pending map.
 */
package com.solviren.kingmaster.toolbox.notifyclean.service;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.solviren.common.app.KApplication;
import com.solviren.common.utils.encode.CryptorFactory;
import com.solviren.common.utils.pm.Logger;
import com.solviren.kingmaster.toolbox.accessibility.config.AccessSettings;
import com.solviren.kingmaster.toolbox.notifyclean.client.NotifyCleanClient;
import com.solviren.kingmaster.toolbox.processwall.ProcessWallUtils;
import com.solviren.masterlib.notifyclean.cloud.CloudFilterList;
import com.solviren.masterlib.notifyclean.util.NotifyFileStore;
import com.solviren.masterlib.notifyclean.util.PackageFilter;
import com.solviren.masterlib.toolbox.perimission.report.ObjectCacheStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class NotifyCleanFilterManager {
    private static NotifyCleanFilterManager instance = null;
    private static byte[] lock = new byte[0];
    /**
     * Maps a decrypted package name to an Integer action and serves all lookups; loadActions
     * leaves this app's own package out of it.
     */
    private HashMap actions;
    /**
     * Holds the same actions keyed by the encrypted package name; this is the map that is
     * persisted to notify_clean_actions.dat.
     */
    private HashMap storedActions;

    /**
     * The first call creates the instance, whose constructor loads the persisted actions; every
     * later call returns that same object.
     */
    public static synchronized NotifyCleanFilterManager getInstance() {
        NotifyCleanFilterManager notifyCleanFilterManager;
        synchronized (NotifyCleanFilterManager.class) {
            if (instance != null) {
                notifyCleanFilterManager = instance;
            } else {
                synchronized (lock) {
                    if (instance != null) {
                        notifyCleanFilterManager = instance;
                    } else {
                        instance = new NotifyCleanFilterManager();
                        notifyCleanFilterManager = instance;
                    }
                }
            }
        }
        return notifyCleanFilterManager;
    }

    private NotifyCleanFilterManager() {
        loadActions();
    }

    /**
     * Delegates to CloudFilterList.load. Callers pass an empty excluded map (and optionally an
     * options map) and read back whatever the load puts into them, while the returned map gives
     * cloud actions by package name.
     */
    static Map mergeFilters(HashMap excluded, HashMap filterOptions) {
        return CloudFilterList.load(excluded, filterOptions);
    }

    /**
     * Maps every non-empty package name from the three lists that ProcessWallUtils fills: 1 for
     * the first two lists and 0 for the third. The third list is applied last, so a package in
     * both the first and third lists ends up with 0.
     */
    private static Map getPackageActions(Context context) {
        Map result = new HashMap();
        List firstGroup = new ArrayList();
        List secondGroup = new ArrayList();
        List thirdGroup = new ArrayList();
        ProcessWallUtils.loadPackageLists(context, firstGroup, secondGroup, thirdGroup);
        if (firstGroup != null) {
            Iterator it = firstGroup.iterator();
            while (it.hasNext()) {
                PackageInfo packageInfo = (PackageInfo) it.next();
                if (!TextUtils.isEmpty(packageInfo.packageName)) {
                    result.put(packageInfo.packageName, Integer.valueOf(1));
                }
            }
        }
        if (secondGroup != null) {
            Iterator it = secondGroup.iterator();
            while (it.hasNext()) {
                PackageInfo packageInfo = (PackageInfo) it.next();
                if (!TextUtils.isEmpty(packageInfo.packageName)) {
                    result.put(packageInfo.packageName, Integer.valueOf(1));
                }
            }
        }
        if (thirdGroup != null) {
            Iterator it = thirdGroup.iterator();
            while (it.hasNext()) {
                PackageInfo packageInfo = (PackageInfo) it.next();
                if (!TextUtils.isEmpty(packageInfo.packageName)) {
                    result.put(packageInfo.packageName, Integer.valueOf(0));
                }
            }
        }
        return result;
    }

    /**
     * Checks in order: a protected package or a cloud exclusion gives -1, then the user's stored
     * action, then the cloud action, then the process-wall group value, and 0 when nothing
     * matches. Example: a package with no user or cloud entry that sits only in the third
     * process-wall list returns 0, while one only in the first list returns 1 and is logged.
     */
    public static int getActionFor(String packageName) {
        if (PackageFilter.isProtectedPackage(packageName)) {
            return -1;
        }
        HashMap excluded = new HashMap();
        Map mergeFilters = mergeFilters(excluded, null);
        if (excluded.get(packageName) != null) {
            return -1;
        }
        Map packageActions = getPackageActions(KApplication.getAppContext());
        Integer action = (Integer) getInstance().getActions().get(packageName);
        if (action != null) {
            return action.intValue();
        }
        action = (Integer) mergeFilters.get(packageName);
        if (action != null) {
            return action.intValue();
        }
        action = (Integer) packageActions.get(packageName);
        if (action == null) {
            return 0;
        }
        Logger.log("km_m_notifyclean_NotifyCleanFilterManager", "use cleanMaster action, pkg = " + packageName + " action = " + action);
        return action.intValue();
    }

    /**
     * Builds the action map for the packages that PackageFilter selects from the fn.dat list and
     * the cloud options, with the same precedence as getActionFor and 0 as the default.
     */
    public static Map getPendingActions() {
        HashMap excluded = new HashMap();
        HashMap filterOptions = new HashMap();
        Map mergeFilters = mergeFilters(excluded, filterOptions);
        // Makes sure the singleton, and with it the persisted user actions, is loaded before the
        // lookups below.
        getInstance();
        List loadFilterList = loadFilterList();
        List filteredPackages = PackageFilter.getFilteredPackages(KApplication.getAppContext(), -1, loadFilterList, filterOptions);
        Map packageActions = getPackageActions(KApplication.getAppContext());
        Map actions = getInstance().getActions();
        Map result = new HashMap();
        for (String packageName : (List<String>) filteredPackages) {
            // A package is dropped if the cloud excludes it, or if it is in the process-wall group
            // mapped to 0 but not in the fn.dat list. Example: a third-group package gets an entry
            // only after addFilterEntry has added it.
            if ((packageActions.get(packageName) == null || ((Integer) packageActions.get(packageName)).intValue() != 0 || loadFilterList.contains(packageName)) && excluded.get(packageName) == null) {
                Integer action = (Integer) actions.get(packageName);
                if (action != null) {
                    result.put(packageName, action);
                } else {
                    action = (Integer) mergeFilters.get(packageName);
                    if (action != null) {
                        result.put(packageName, action);
                    } else {
                        action = (Integer) packageActions.get(packageName);
                        if (action != null) {
                            Logger.log("km_m_notifyclean_NotifyCleanFilterManager", "use cleanMaster action, pkg = " + packageName + " action = " + action);
                            result.put(packageName, packageActions.get(packageName));
                        } else {
                            result.put(packageName, Integer.valueOf(0));
                        }
                    }
                }
            }
        }
        return result;
    }

    /** Loads the persisted actions, whose package-name keys are stored encrypted. */
    private void loadActions() {
        // A null read is replaced by an empty map so that later puts and saves still work.
        this.storedActions = (HashMap) NotifyFileStore.readObject(KApplication.getAppContext(), "notify_clean_actions.dat");
        if (this.storedActions == null) {
            this.storedActions = new HashMap();
        }
        // Only the constructor calls this, so the map is created here on the first load.
        if (this.actions == null) {
            this.actions = new HashMap();
        }
        for (Map.Entry entry : (Iterable<Map.Entry>) this.storedActions.entrySet()) {
            try {
                // Each key is decrypted with the same cryptor type and key that setAction uses to
                // encrypt it. An entry whose decryption throws is skipped silently and stays only
                // in storedActions.
                String packageName = CryptorFactory.getCryptor(CryptorFactory.TYPE_WITH_KEY.XXTEA_OLD).decrypt("<xxtea-key>", (String) entry.getKey());
                // This app's own package never gets an action from the file.
                if (!TextUtils.equals(packageName, KApplication.getAppContext().getPackageName())) {
                    this.actions.put(packageName, entry.getValue());
                }
            } catch (Exception e) {
            }
        }
    }

    private Map getActions() {
        return this.actions;
    }

    /**
     * Updates the in-memory map, then the encrypted-key map, then rewrites the whole file. If
     * encryption throws, only the in-memory map holds the new value, so it is not persisted, yet
     * the file is still rewritten from storedActions.
     */
    public void setAction(String packageName, int action) {
        this.actions.put(packageName, Integer.valueOf(action));
        try {
            this.storedActions.put(CryptorFactory.getCryptor(CryptorFactory.TYPE_WITH_KEY.XXTEA_OLD).encrypt("<xxtea-key>", packageName), Integer.valueOf(action));
        } catch (Exception e) {
        }
        saveActions();
    }

    private void saveActions() {
        NotifyFileStore.writeObject(KApplication.getAppContext(), "notify_clean_actions.dat", this.storedActions);
    }

    /**
     * Appends a package name to the fn.dat list only if no exact string match is already there,
     * then saves the list. Empty names and duplicates change nothing. A new entry also calls
     * NotifyCleanClient.clearAll unless AccessSettings.isAccess15Enabled is true.
     */
    public static void addFilterEntry(String packageName) {
        if (!TextUtils.isEmpty(packageName)) {
            List loadFilterList = loadFilterList();
            boolean found = false;
            Iterator it = loadFilterList.iterator();
            while (it.hasNext()) {
                if (TextUtils.equals(packageName, (String) it.next())) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                loadFilterList.add(packageName);
                ObjectCacheStore.save(loadFilterList, "fn.dat", "fn.dat");
                if (!AccessSettings.isAccess15Enabled(KApplication.getAppContext())) {
                    NotifyCleanClient.getInstance().clearAll();
                }
            }
        }
    }

    /**
     * Never returns null: a missing entry or any Throwable from the load gives a new empty
     * ArrayList, so callers can iterate the result and call contains on it directly.
     */
    public static List loadFilterList() {
        List list = null;
        try {
            list = (List) ObjectCacheStore.load("fn.dat", "fn.dat");
        } catch (Throwable th) {
        }
        return list == null ? new ArrayList() : list;
    }
}
