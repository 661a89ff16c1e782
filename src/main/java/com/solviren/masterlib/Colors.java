package com.solviren.masterlib;

import com.kingstudio.purify.R;

public final class Colors {
    public static final int memory_layer_list_item_color = R.color.memory_layer_list_item_color;
    public static final int standard_font_grey = R.color.standard_font_grey;
    public static final int standard_red = R.color.standard_red;
    public static final int white = R.color.white;
}
