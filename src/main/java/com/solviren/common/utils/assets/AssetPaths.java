package com.solviren.common.utils.assets;

import android.content.Context;

import com.solviren.common.app.KApplication;

/**
 * Where extracted assets go.
 */
public final class AssetPaths {
    private AssetPaths() {
    }

    /** The app's directory of extracted binaries. */
    public static String getBinaryDir() {
        return KApplication.getAppContext().getDir("bin", Context.MODE_PRIVATE).getAbsolutePath();
    }
}
