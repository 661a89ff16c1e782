package com.solviren.common.utils.system;

import android.content.Context;

import com.solviren.common.app.KApplication;

/**
 * The application context.
 */
public final class ContextProvider {
    private ContextProvider() {
    }

    public static Context getContext() {
        return KApplication.getAppContext();
    }
}
