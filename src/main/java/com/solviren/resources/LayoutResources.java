package com.solviren.resources;

import com.kingstudio.purify.R;

/**
 * Layouts of the notify-clean settings.
 */
public final class LayoutResources {
    public static final int notify_clean_item_setting_dialog = R.layout.notify_clean_item_setting_dialog;
    public static final int setting_page_notify_setting = R.layout.setting_page_notify_setting;
    public static final int setting_viewpager_item_view = R.layout.setting_viewpager_item_view;

    private LayoutResources() {
    }
}
