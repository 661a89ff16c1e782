package com.solviren.common.utils.system;

import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;

import com.solviren.common.app.KApplication;

/**
 * The size of the screen in pixels.
 */
public final class ScreenUtils {
    private ScreenUtils() {
    }

    public static int getScreenWidth() {
        return KApplication.getAppContext().getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return KApplication.getAppContext().getResources().getDisplayMetrics().heightPixels;
    }

    /** The screen as a rectangle from (0, 0) to (width, height). */
    public static Rect getScreenRect(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new Rect(0, 0, dm.widthPixels, dm.heightPixels);
    }
}
