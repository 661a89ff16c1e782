package com.solviren.common.utils.pm;

import android.content.res.Resources;

import com.solviren.common.app.KApplication;

/**
 * The application's resources, read through the current application context (so a changed
 * locale shows at once).
 */
public final class AppContext {
    private AppContext() {
    }

    public static Resources getResources() {
        return KApplication.getAppContext().getResources();
    }

    public static Resources get() {
        return getResources();
    }

    public static Resources getContext() {
        return getResources();
    }

    public static Resources getInstance() {
        return getResources();
    }
}
