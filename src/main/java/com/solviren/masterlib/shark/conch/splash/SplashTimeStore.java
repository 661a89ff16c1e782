/*
 * Stores per-task splash state in the "sp_ss_time" preferences file. Keys join a prefix, the task
 * id and the sequence number with no separator, so taskID 7 with seq 2 gives "SPSS0172". "SPSS01"
 * holds the last show time, read as 0 when absent, and "SPSS03" holds the picture-ready flag.
 */
package com.solviren.masterlib.shark.conch.splash;

import com.solviren.common.filesystem.storage.FileStorage;
import com.solviren.common.framework.app.AppContextHolder;

public class SplashTimeStore {
    public static long getLastShowTime(long taskID, int seq) {
        return FileStorage.getSharedPreferences(AppContextHolder.getContext(), "sp_ss_time").getLong("SPSS01" + taskID + seq, 0);
    }

    public static void setLastShowTime(long taskID, int seq, long value) {
        FileStorage.getSharedPreferences(AppContextHolder.getContext(), "sp_ss_time").edit().putLong("SPSS01" + taskID + seq, value).commit();
    }

    public static void setPicReady(long taskID, int seq, boolean value) {
        FileStorage.getSharedPreferences(AppContextHolder.getContext(), "sp_ss_time").edit().putBoolean("SPSS03" + taskID + seq, value).commit();
    }
}
