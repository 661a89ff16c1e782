package com.solviren.kingmaster.scanner;

import android.content.pm.PackageInfo;

/** Ranks an installed package for PackageScanner; a higher priority comes first. */
public interface PackageFilterCallback {
    int getPriority(PackageInfo packageInfo);
}
