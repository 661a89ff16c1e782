package com.solviren.common.utils.system;

import android.content.Context;
import android.util.DisplayMetrics;

import com.solviren.common.app.KApplication;

/**
 * Converts dp to pixels with the display density.
 */
public final class DisplayUtils {
    private DisplayUtils() {
    }

    public static int dpToPx(float dp) {
        return dpToPx(KApplication.getAppContext(), dp);
    }

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    /** The side of an ad image: the screen's shorter side. */
    public static int getAdImageSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return Math.min(dm.widthPixels, dm.heightPixels);
    }
}
