package com.solviren.common.utils.resource;

import android.content.res.Resources;

import com.solviren.common.app.KApplication;

/**
 * The application's resources.
 */
public final class ResourceProvider {
    private ResourceProvider() {
    }

    public static Resources getResources() {
        return KApplication.getAppContext().getResources();
    }
}
