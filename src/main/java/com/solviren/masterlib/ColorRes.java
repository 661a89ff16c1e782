package com.solviren.masterlib;

import com.kingstudio.purify.R;

public final class ColorRes {
    public static final int card_comm_title_text_color = R.color.card_comm_title_text_color;
}
