package com.solviren.common.uilib;

import android.content.Context;
import android.view.View;

/** The title bar's drop-down menu of PopupMenuItems, each running its own action. */
public class PopupMenu extends PopupListMenu
{
    public PopupMenu(Context context, View anchor, boolean showNotice)
    {
        super(context, anchor, showNotice);
    }
}
