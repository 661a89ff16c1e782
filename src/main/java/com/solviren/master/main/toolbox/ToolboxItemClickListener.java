package com.solviren.master.main.toolbox;

import android.view.View;
import android.widget.AdapterView;

class ToolboxItemClickListener implements AdapterView.OnItemClickListener {
    final ToolboxPage page;

    ToolboxItemClickListener(ToolboxPage paramToolboxPage) {
        this.page = paramToolboxPage;
    }

    /**
     * Any grid item click closes the activity. Tools start from their own view listener instead.
     */
    @Override
    public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong) {
        page.getActivity().finish();
    }
}
