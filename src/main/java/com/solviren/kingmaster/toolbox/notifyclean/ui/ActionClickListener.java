/*
 * Click handler that passes the package name of the page adapter's selected item to
 * NotifyCleanPage.handleAction with code 2.
 */
package com.solviren.kingmaster.toolbox.notifyclean.ui;

import android.view.View;

class ActionClickListener implements View.OnClickListener {

    final NotifyCleanPage page;

    ActionClickListener(NotifyCleanPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {

        String pname = page.notifyAdapter.getSelected().getPackageName();
        NotifyCleanPage.handleAction(page, pname, 2);
    }
}
