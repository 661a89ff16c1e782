package com.solviren.common.utils.system;

/**
 * The size of the screen.
 */
public final class DisplayInfo {
    private DisplayInfo() {
    }

    public static int getScreenHeight() {
        return ScreenUtils.getScreenHeight();
    }
}
