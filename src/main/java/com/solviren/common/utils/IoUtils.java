package com.solviren.common.utils;

import java.io.Closeable;

/**
 * Closes streams and cursors, ignoring failures.
 */
public final class IoUtils {
    private IoUtils() {
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null)
            return;
        try {
            closeable.close();
        } catch (Throwable e) {
        }
    }
}
