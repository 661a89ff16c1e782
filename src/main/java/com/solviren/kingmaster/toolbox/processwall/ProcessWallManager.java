package com.solviren.kingmaster.toolbox.processwall;

import android.content.pm.PackageInfo;

import com.solviren.common.app.KApplication;
import com.solviren.kingmaster.toolbox.processwall.clean.ProcessCleanHelper;
import com.solviren.kingmaster.toolbox.processwall.model.ProcessWallItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The process wall's view of the installed packages: the white list it keeps alive, its entry of
 * each package, and the packages it filters (user apps and updated system apps off the white
 * list), read afresh on each call.
 */
public class ProcessWallManager {
    /** Importance of a package that the user keeps alive. */
    static final int IMPORTANCE_KEPT = 1;
    private static final ProcessWallManager instance = new ProcessWallManager();

    public static ProcessWallManager getInstance() {
        return instance;
    }

    /** The white-listed packages, each mapped to itself. */
    public Map getWhiteList() {
        Map<String, String> map = new HashMap<String, String>();
        for (Object pkg : ProcessCleanHelper.getCleanPackages()) {
            map.put((String) pkg, (String) pkg);
        }
        return map;
    }

    /**
     * One entry per installed package: the filtered ones not kept; the white-listed ones, and the
     * system apps that the wall does not handle, kept.
     */
    public Map getWallEntries() {
        Map<String, ProcessWallItem> map = new HashMap<String, ProcessWallItem>();
        List filtered = new ArrayList();
        List kept = new ArrayList();
        loadPackages(filtered, kept);
        for (Object o : filtered) {
            String pkg = ((PackageInfo) o).packageName;
            map.put(pkg, new ProcessWallItem(pkg, 0));
        }
        for (Object o : kept) {
            String pkg = ((PackageInfo) o).packageName;
            map.put(pkg, new ProcessWallItem(pkg, IMPORTANCE_KEPT));
        }
        for (PackageInfo info : KApplication.getAppContext().getPackageManager().getInstalledPackages(0)) {
            if (!map.containsKey(info.packageName)) {
                map.put(info.packageName, new ProcessWallItem(info.packageName, IMPORTANCE_KEPT));
            }
        }
        return map;
    }

    /** The filtered packages, each with the importance of its wall entry. */
    public Map getFilterMap() {
        List filtered = new ArrayList();
        loadPackages(filtered, new ArrayList());
        Map<String, Integer> map = new HashMap<String, Integer>();
        for (Object o : filtered) {
            map.put(((PackageInfo) o).packageName, Integer.valueOf(0));
        }
        return map;
    }

    private void loadPackages(List filtered, List kept) {
        ProcessWallUtils.loadPackageLists(KApplication.getAppContext(), filtered, filtered, kept);
    }
}
