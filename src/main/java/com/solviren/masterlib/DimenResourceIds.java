package com.solviren.masterlib;

import com.kingstudio.purify.R;

public final class DimenResourceIds {
    public static final int card_height = R.dimen.card_height;
    public static final int card_height_margin_left = R.dimen.card_height_margin_left;
    public static final int status_bar_height = R.dimen.status_bar_height;
}
