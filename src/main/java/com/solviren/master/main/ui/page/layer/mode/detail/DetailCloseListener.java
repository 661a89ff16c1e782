/*
 * Closes the screen on click by finishing the activity that hosts the given detail page.
 */
package com.solviren.master.main.ui.page.layer.mode.detail;

import android.view.View;

class DetailCloseListener implements View.OnClickListener {
    final BatterySaveDetailPage page;

    DetailCloseListener(BatterySaveDetailPage page) {
        this.page = page;
    }

    public void onClick(View v) {
        page.getActivity().finish();
    }
}
