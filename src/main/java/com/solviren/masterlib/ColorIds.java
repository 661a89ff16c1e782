package com.solviren.masterlib;

import com.kingstudio.purify.R;

public final class ColorIds {
    public static final int global_background_color = R.color.global_background_color;
    public static final int text_primary_color = R.color.text_primary_color;
}
