/*
 * Item click handler for the reject tab: passes the clicked position and the page's reject adapter
 * to NotifyCleanSettingPage.handleItemClick, which opens the type dialog.
 */
package com.solviren.kingmaster.toolbox.notifyclean.ui;

import android.view.View;
import android.widget.AdapterView;

class RejectItemClickListener implements AdapterView.OnItemClickListener {

    final NotifyCleanSettingPage page;

    RejectItemClickListener(NotifyCleanSettingPage page) {
        this.page = page;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NotifyCleanSettingPage.handleItemClick(page, page.rejectAdapter, position);
    }
}
