package com.solviren.masterlib;

import com.kingstudio.purify.R;

public final class Dimens {
    public static final int notify_center_switch_item_height = R.dimen.notify_center_switch_item_height;
}
