/*
 * Closes the toolbox activity when the grid reports an item click, whatever the position.
 */
package com.solviren.master.main.toolbox;

import android.view.View;
import android.widget.AdapterView;

class ToolboxItemClickListener implements AdapterView.OnItemClickListener {
    final ToolboxPage page;

    ToolboxItemClickListener(ToolboxPage page) {
        this.page = page;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        page.getActivity().finish();
    }
}
