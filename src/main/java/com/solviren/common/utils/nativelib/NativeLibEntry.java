package com.solviren.common.utils.nativelib;

import com.solviren.common.utils.assets.ExtractRequest;

/**
 * A native library that the app ships as an asset, and the path it is installed to.
 */
public class NativeLibEntry extends ExtractRequest {
    public NativeLibEntry(String destPath, String libName, int type) {
        super(destPath, libName, type);
    }
}
