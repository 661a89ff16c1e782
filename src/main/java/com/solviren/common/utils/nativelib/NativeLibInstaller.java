package com.solviren.common.utils.nativelib;

import com.solviren.common.utils.assets.AssetExtractor;

/**
 * Puts native libraries in place from the app's assets.
 */
public final class NativeLibInstaller {
    private NativeLibInstaller() {
    }

    public static boolean install(NativeLibEntry entry) {
        entry.setMode("0755");
        return AssetExtractor.extract(entry);
    }
}
