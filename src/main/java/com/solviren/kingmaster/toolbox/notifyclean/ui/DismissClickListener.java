/*
 * Click handler that finishes the page's activity unless the page reports itself blocked, in which
 * case the click is ignored.
 */
package com.solviren.kingmaster.toolbox.notifyclean.ui;

import android.view.View;

class DismissClickListener implements View.OnClickListener {

    final NotifyCleanPage page;

    DismissClickListener(NotifyCleanPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        if (!page.isBlocked())
            page.getActivity().finish();
    }
}
