package com.solviren.masterlib.shark.conch.handler;

import android.content.Context;

import com.solviren.common.app.KApplication;

/**
 * Download urls that the cloud gave for packages, by package name.
 */
public class UrlConfigStore {
    /** The stored url for the package, or null when the cloud gave none. */
    public static String getUrl(String packageName) {
        return KApplication.getAppContext().getSharedPreferences("km_url_config", Context.MODE_PRIVATE).getString(packageName, null);
    }
}
