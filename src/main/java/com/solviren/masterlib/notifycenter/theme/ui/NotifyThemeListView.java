package com.solviren.masterlib.notifycenter.theme.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * Grid of the theme pictures to choose from.
 */
public class NotifyThemeListView extends GridView {
    public NotifyThemeListView(Context context) {
        super(context);
    }

    public NotifyThemeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
