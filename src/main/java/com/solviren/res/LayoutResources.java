package com.solviren.res;

import com.kingstudio.purify.R;

/**
 * Layouts of the notify-clean pages.
 */
public final class LayoutResources {
    public static final int notify_bar_guide_inside = R.layout.notify_bar_guide_inside;
    public static final int notify_clean_open_page = R.layout.notify_clean_open_page;

    private LayoutResources() {
    }
}
