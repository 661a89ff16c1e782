package com.solviren.kingmaster.toolbox.processwall;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.solviren.kingmaster.toolbox.processwall.clean.WhiteListStore;

import java.util.List;

/**
 * The process wall's view of the installed packages.
 */
public class ProcessWallUtils {

    /**
     * Sorts the installed packages (PackageInfo) for the notification clean: user apps into the
     * first list, updated system apps into the second (the wall handles both), and the apps on
     * the clean white list into the third (the wall keeps them). Other system apps go nowhere.
     */
    public static void loadPackageLists(Context context, List first, List second, List third) {
        List kept = WhiteListStore.getPackages();
        for (PackageInfo info : context.getPackageManager().getInstalledPackages(0)) {
            if (info.packageName.equals(context.getPackageName())) {
                continue;
            }
            if (kept.contains(info.packageName)) {
                third.add(info);
                continue;
            }
            int flags = info.applicationInfo == null ? 0 : info.applicationInfo.flags;
            if ((flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                first.add(info);
            } else if ((flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0) {
                second.add(info);
            }
        }
    }
}
