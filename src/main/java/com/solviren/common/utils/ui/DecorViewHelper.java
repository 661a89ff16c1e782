package com.solviren.common.utils.ui;

import android.view.View;

public class DecorViewHelper
{
    /** Lets the window's content lay out under the status bar, as full-screen guides do. */
    public static void apply(View decorView)
    {
        if (decorView == null)
            return;
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }
}
