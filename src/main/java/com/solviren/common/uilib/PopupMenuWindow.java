package com.solviren.common.uilib;

import android.content.Context;
import android.view.View;

/** A drop-down menu of plain texts, reported to its OnItemClickListener. */
public class PopupMenuWindow extends PopupListMenu
{
    public PopupMenuWindow(Context context, View anchor)
    {
        super(context, anchor, false);
    }
}
