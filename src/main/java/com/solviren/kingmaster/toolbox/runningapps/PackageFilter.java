/*
 * A filter callback for PackageScanner that gives every package the same priority, 3, without
 * reading the package or its owning finder.
 */
package com.solviren.kingmaster.toolbox.runningapps;

import android.content.pm.PackageInfo;

import com.solviren.kingmaster.scanner.PackageFilterCallback;

class PackageFilter implements PackageFilterCallback {
    final RunningAppsFinder owner;

    PackageFilter(RunningAppsFinder procFinder) {
        owner = procFinder;
    }

    @Override
    public int getPriority(PackageInfo packageInfo) {
        return 3;
    }
}
