/*
 * Click handler for the header checkbox; the CheckBox has already flipped itself when this runs,
 * so selectAll applies the new state to all rows.
 */
package com.solviren.master.main.ui.page.layer.running;

import android.view.View;

class HeaderCheckListener implements View.OnClickListener
{
    final KmRunningListView listView;

    HeaderCheckListener(KmRunningListView listView)
    {
        this.listView = listView;
    }

    @Override
    public void onClick(View v)
    {
        listView.selectAll();
    }
}
