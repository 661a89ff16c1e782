package com.solviren.drawable2;

import com.kingstudio.purify.R;

/** View ids by name, for the callers that read them from this holder. */
public final class ViewIds {
    public static final int clean_empty_view = R.id.clean_empty_view;
    public static final int list_empty = R.id.list_empty;
    public static final int list_title = R.id.list_title;
    public static final int uninstall_button = R.id.uninstall_button;
    public static final int list_view = R.id.list_view;
    public static final int item_icon = R.id.item_icon;
    public static final int item_icon_overlay = R.id.item_icon_overlay;
    public static final int item_title = R.id.item_title;
    public static final int remove_btn = R.id.remove_btn;
}
