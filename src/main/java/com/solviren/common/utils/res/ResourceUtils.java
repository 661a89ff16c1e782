package com.solviren.common.utils.res;

import android.content.res.Resources;

import com.solviren.common.app.KApplication;

/**
 * The application's resources.
 */
public final class ResourceUtils {
    private ResourceUtils() {
    }

    public static Resources getResources() {
        return KApplication.getAppContext().getResources();
    }
}
