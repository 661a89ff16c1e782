/*
 * Item click handler for the collect tab: passes the clicked position and the page's collect
 * adapter to NotifyCleanSettingPage.handleItemClick, which opens the type dialog for that item.
 */
package com.solviren.kingmaster.toolbox.notifyclean.ui;

import android.view.View;
import android.widget.AdapterView;

class CollectItemClickListener implements AdapterView.OnItemClickListener {

    final NotifyCleanSettingPage page;

    CollectItemClickListener(NotifyCleanSettingPage page) {
        this.page = page;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NotifyCleanSettingPage.handleItemClick(page, page.collectAdapter, position);
    }
}
