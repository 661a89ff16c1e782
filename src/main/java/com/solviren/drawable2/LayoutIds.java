package com.solviren.drawable2;

import com.kingstudio.purify.R;

/** Layout ids by name, for the callers that read them from this holder. */
public final class LayoutIds {
    public static final int clean_white_list_page = R.layout.clean_white_list_page;
    public static final int clean_white_list_item = R.layout.clean_white_list_item;
}
