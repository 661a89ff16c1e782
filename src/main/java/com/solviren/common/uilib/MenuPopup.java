package com.solviren.common.uilib;

import android.content.Context;
import android.view.View;

/** A page's drop-down menu of plain texts, reported to its OnItemClickListener. */
public class MenuPopup extends PopupListMenu
{
    public MenuPopup(Context context, View anchor)
    {
        super(context, anchor, false);
    }
}
