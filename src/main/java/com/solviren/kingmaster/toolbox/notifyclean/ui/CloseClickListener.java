/*
 * Click handler that finishes the page's activity only when the page is not blocked; otherwise the
 * click does nothing.
 */
package com.solviren.kingmaster.toolbox.notifyclean.ui;

import android.view.View;

class CloseClickListener implements View.OnClickListener {

    final NotifyCleanPage page;

    CloseClickListener(NotifyCleanPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        if (!page.isBlocked())
            page.getActivity().finish();
    }
}
