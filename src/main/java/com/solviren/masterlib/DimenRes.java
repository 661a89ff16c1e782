package com.solviren.masterlib;

import com.kingstudio.purify.R;

public final class DimenRes {
    public static final int card_height = R.dimen.card_height;
    public static final int main_layer_title_text_size = R.dimen.main_layer_title_text_size;
}
