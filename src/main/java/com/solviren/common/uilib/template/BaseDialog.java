package com.solviren.common.uilib.template;

import android.app.Dialog;
import android.content.Context;

/**
 * Dialog of the app's pages, shown with the given theme; subclasses set its layout and buttons.
 */
public class BaseDialog extends Dialog
{
    public BaseDialog(Context context, int theme)
    {
        super(context, theme);
    }
}
