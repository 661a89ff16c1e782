/*
 * Runs the execute method of the ToolboxItem it was created with when its row is tapped.
 */
package com.solviren.master.main.toolbox;

import android.view.View;

class ToolItemClickListener implements View.OnClickListener {
    final ToolAdapter adapter;
    final ToolboxItem item;

    ToolItemClickListener(ToolAdapter toolAdapter, ToolboxItem item) {
        this.adapter = toolAdapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        this.item.execute();
    }
}
