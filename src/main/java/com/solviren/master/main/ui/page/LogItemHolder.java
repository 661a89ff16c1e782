package com.solviren.master.main.ui.page;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one purify-log row, kept in the row's tag by LogAdapter.
 */
class LogItemHolder {
    final KMLogcatPage page;
    TextView timeText;
    TextView dealText;
    View openAutoCleanView;
    View notifyCleanView;
    View adCleanView;
    TextView app1Text;
    TextView app2Text;
    View iconsContent;
    final ImageView[] icons = new ImageView[8];
    TextView moreText;

    LogItemHolder(KMLogcatPage page) {
        this.page = page;
    }
}
