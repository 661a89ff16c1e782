/*
 * On click, calls cleanManager.d() and then disables the cancel button so it cannot be pressed
 * again.
 */
package com.solviren.master.trash;

import android.view.View;

class StopCleanClickListener implements View.OnClickListener {
    final CleanV2Activity activity;

    StopCleanClickListener(CleanV2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.cleanManager.d();
        activity.cancelButton.setEnabled(false);
    }
}
