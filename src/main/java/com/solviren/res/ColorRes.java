package com.solviren.res;

import com.kingstudio.purify.R;

/**
 * Colours of the notify-clean settings.
 */
public final class ColorRes {
    public static final int global_primary_black_text_color = R.color.global_primary_black_text_color;
    public static final int global_primary_blue_color = R.color.global_primary_blue_color;
    public static final int indicator_normal_color = R.color.indicator_normal_color;
    public static final int indicator_select_color = R.color.indicator_select_color;

    private ColorRes() {
    }
}
