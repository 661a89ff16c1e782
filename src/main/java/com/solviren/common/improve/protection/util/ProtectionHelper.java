package com.solviren.common.improve.protection.util;

import android.content.Context;

import com.solviren.common.app.KApplication;

/**
 * Keeps the protection state that the cloud switch sets.
 */
public final class ProtectionHelper {
    private ProtectionHelper() {
    }

    public static void setProtectionState(int state) {
        KApplication.getAppContext().getSharedPreferences("protection", Context.MODE_PRIVATE)
                .edit().putInt("state", state).apply();
    }
}
