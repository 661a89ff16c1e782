/*
 * Reports external storage state, its path and its free space through Android's Environment and
 * StatFs, returning 0 or a fixed fallback path when storage is unmounted or has no path.
 */
package com.solviren.common.filesystem.io;

import android.os.Environment;
import android.os.StatFs;
import android.support.annotation.WorkerThread;
import android.text.TextUtils;

import java.io.File;

public class StorageUtils {
    public static long getAvailableSize() {
        if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
        {
            File path = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(path.getPath());
            // Both factors are held as long, so 4096-byte blocks times 1,000,000 free blocks give
            // 4,096,000,000 without int overflow.
            long blockSize = stat.getBlockSize();
            long availableBlocks = stat.getAvailableBlocks();
            return availableBlocks * blockSize;
        }

        return 0;
    }
    public static String getSdcardPath() {
        String sdcardPath = getExternalStoragePath();
        return sdcardPath;
    }
    public static boolean isSdcardMounted() {
        String state = Environment.getExternalStorageState();
        // The null check comes before equals, so a null state reports false.
        return state != null && state.equals(Environment.MEDIA_MOUNTED);
    }
    @WorkerThread
    public static String getExternalStoragePath() {
        String strPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        // An empty or null path falls back to the fixed mount point.
        return TextUtils.isEmpty(strPath) ? "/mnt/sdcard" : strPath;
    }
}
