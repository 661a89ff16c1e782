/*
 * On click, calls the SDK's a(0). Only if that call returns true does it disable the scan cancel
 * button and re-enable both scan buttons.
 */
package com.solviren.master.trash;

import android.view.View;

class CleanPauseClickListener implements View.OnClickListener {
    final CleanV2Activity activity;

    CleanPauseClickListener(CleanV2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.cleanManager.a(0)) {
            activity.cancelScanButton.setEnabled(false);
            activity.scanButton.setEnabled(true);
            activity.deepScanButton.setEnabled(true);
        }
    }
}
