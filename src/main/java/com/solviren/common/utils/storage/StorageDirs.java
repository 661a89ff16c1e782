package com.solviren.common.utils.storage;

import android.content.Context;

import com.solviren.common.app.KApplication;

import java.io.File;

/**
 * The app's private directories by name.
 */
public final class StorageDirs {
    private StorageDirs() {
    }

    public static File getDir(String name) {
        return KApplication.getAppContext().getDir(name, Context.MODE_PRIVATE);
    }
}
