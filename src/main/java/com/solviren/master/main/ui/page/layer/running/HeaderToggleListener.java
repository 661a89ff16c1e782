/*
 * Click handler for the whole header row, which flips the checkbox by hand before selectAll
 * because a click outside the box does not toggle it.
 */
package com.solviren.master.main.ui.page.layer.running;

import android.view.View;

class HeaderToggleListener implements View.OnClickListener
{
    final KmRunningListView listView;

    HeaderToggleListener(KmRunningListView listView)
    {
        this.listView = listView;
    }

    @Override
    public void onClick(View v)
    {
        //直接触发一次头部被点击
        listView.checkBox.setChecked(!listView.checkBox.isChecked());
        listView.selectAll();
    }
}
