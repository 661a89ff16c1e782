package com.solviren.masterlib;

import com.kingstudio.purify.R;

public final class DimenIds {
    public static final int card_height = R.dimen.card_height;
    public static final int card_tools_height = R.dimen.card_tools_height;
    public static final int magic_ball_stroke_width = R.dimen.magic_ball_stroke_width;
    public static final int shape_indicator_distance_default = R.dimen.shape_indicator_distance_default;
    public static final int shape_indicator_size_default = R.dimen.shape_indicator_size_default;
}
