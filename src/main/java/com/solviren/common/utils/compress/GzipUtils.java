package com.solviren.common.utils.compress;

import com.solviren.common.filesystem.io.FileUtils;

import java.io.File;

public final class GzipUtils {
    private GzipUtils() {
    }

    /** Unpacks the gzip file into out. */
    public static void decompress(File in, File out, boolean overwrite) {
        FileUtils.gunzipFileWithOverwrite(in.getAbsolutePath(), out, overwrite);
    }
}
