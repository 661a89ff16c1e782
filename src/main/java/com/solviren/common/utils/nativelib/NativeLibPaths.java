package com.solviren.common.utils.nativelib;

import android.content.Context;

import com.solviren.common.app.KApplication;

import java.io.File;

/**
 * Where installed native libraries go.
 */
public final class NativeLibPaths {
    private NativeLibPaths() {
    }

    public static File getLibDir() {
        return KApplication.getAppContext().getDir("libs", Context.MODE_PRIVATE);
    }
}
