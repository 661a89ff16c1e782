/*
 * On click, calls the SDK's a(1). Only if that call returns true does it disable the deep scan
 * cancel button and re-enable both scan buttons.
 */
package com.solviren.master.trash;

import android.view.View;

class CleanResumeClickListener implements View.OnClickListener {
    final CleanV2Activity activity;

    CleanResumeClickListener(CleanV2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.cleanManager.a(1)) {
            activity.cancelDeepScanButton.setEnabled(false);
            activity.deepScanButton.setEnabled(true);
            activity.scanButton.setEnabled(true);
        }
    }
}
