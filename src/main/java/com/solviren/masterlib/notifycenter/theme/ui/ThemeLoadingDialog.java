package com.solviren.masterlib.notifycenter.theme.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.solviren.masterlib.LayoutResourceIds;

/**
 * Modal "applying the theme" dialog shown while the background is made.
 */
public class ThemeLoadingDialog extends Dialog {
    public ThemeLoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutResourceIds.notify_theme_loadingl_progress_dialog);
        setCancelable(false);
    }
}
