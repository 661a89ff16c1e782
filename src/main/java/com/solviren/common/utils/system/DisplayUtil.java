package com.solviren.common.utils.system;

import android.content.Context;

import com.solviren.common.app.KApplication;

/**
 * Converts dp to pixels, and gives the screen width.
 */
public final class DisplayUtil {
    private DisplayUtil() {
    }

    public static int dpToPx(float dp) {
        return DisplayUtils.dpToPx(KApplication.getAppContext(), dp);
    }

    public static int dpToPx(Context context, float dp) {
        return DisplayUtils.dpToPx(context, dp);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
