package com.solviren.kingmaster.utils;

import android.app.ActivityManager;
import android.content.Context;

import com.solviren.common.app.KApplication;

/** Reads the device memory from the activity manager. */
final class SystemMemoryProvider {
    private SystemMemoryProvider() {
    }

    static SystemMemoryInfo get() {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ActivityManager am = (ActivityManager) KApplication.getAppContext().getSystemService(Context.ACTIVITY_SERVICE);
        am.getMemoryInfo(info);
        return new SystemMemoryInfo(info.totalMem, info.availMem);
    }
}
