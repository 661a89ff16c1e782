package com.solviren.kingmaster.scanner;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/** Lists the installed packages' names that a filter ranks above a least priority. */
public final class PackageScanner {

    private PackageScanner() {
    }

    /**
     * Names of the packages whose priority is above minPriority (-1 takes all that the filter
     * ranks 0 or more), highest priority first.
     */
    public static List<String> scanPackages(Context context, int minPriority, PackageFilterCallback filter) {
        final List<PackageInfo> kept = new ArrayList<PackageInfo>();
        final List<Integer> priorities = new ArrayList<Integer>();
        List<PackageInfo> installed;
        try {
            installed = context.getPackageManager().getInstalledPackages(0);
        } catch (Throwable t) {
            installed = Collections.emptyList();
        }
        for (PackageInfo info : installed) {
            int priority = filter == null ? 0 : filter.getPriority(info);
            if (priority > minPriority) {
                kept.add(info);
                priorities.add(priority);
            }
        }
        List<Integer> order = new ArrayList<Integer>();
        for (int i = 0; i < kept.size(); i++) {
            order.add(i);
        }
        Collections.sort(order, new Comparator<Integer>() {
            @Override
            public int compare(Integer a, Integer b) {
                return priorities.get(b) - priorities.get(a);
            }
        });
        List<String> names = new ArrayList<String>();
        for (int i : order) {
            names.add(kept.get(i).packageName);
        }
        return names;
    }
}
