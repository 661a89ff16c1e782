/*
 * Click listener for the result view that reports onResultClicked(false) to the owning
 * controller's callback when one is set.
 */
package com.solviren.master.main.ui.page.view;

import android.view.View;

class ResultClickListener implements View.OnClickListener {
    final ProcessKillFloatController owner;

    ResultClickListener(ProcessKillFloatController controller) {
        this.owner = controller;
    }

    @Override
    public void onClick(View view) {
        if (this.owner.callback != null) {
            this.owner.callback.onResultClicked(false);
        }
    }
}
