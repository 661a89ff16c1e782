package com.solviren.common.utils.system;

import com.solviren.common.app.KApplication;

/**
 * Converts density-independent sizes to pixels for the app's display.
 */
public class DensityUtils {
    public static int dpToPx(float dp) {
        float density = KApplication.getAppContext().getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
