package com.solviren.common.framework.context;

import android.content.Context;

import com.solviren.common.app.KApplication;

/**
 * The application context.
 */
public final class ContextHolder {
    private ContextHolder() {
    }

    public static Context getContext() {
        return KApplication.getAppContext();
    }
}
