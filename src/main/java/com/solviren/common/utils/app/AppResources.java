package com.solviren.common.utils.app;

import android.content.res.Resources;

import com.solviren.common.app.KApplication;

/**
 * The application's resources.
 */
public final class AppResources {
    private AppResources() {
    }

    public static Resources get() {
        return KApplication.getAppContext().getResources();
    }
}
