package com.solviren.common.framework.task.provider;

import android.content.pm.PackageManager;

import com.solviren.common.app.KApplication;

/**
 * Reads a text resource of an installed package by package name and resource id.
 */
public final class TextProvider {
    private static final TextProvider instance = new TextProvider();

    private TextProvider() {
    }

    public static TextProvider getInstance() {
        return instance;
    }

    /** The text, or null when the package or the resource is missing. */
    public CharSequence getText(String packageName, int resId) {
        try {
            PackageManager pm = KApplication.getAppContext().getPackageManager();
            return pm.getResourcesForApplication(packageName).getText(resId);
        } catch (Throwable e) {
            return null;
        }
    }
}
