/*
 * On click, calls the SDK's b with the scan listener. Only if that call returns true does it
 * disable the deep scan and scan buttons and enable the deep scan cancel button.
 */
package com.solviren.master.trash;

import android.view.View;

class CleanCancelClickListener implements View.OnClickListener {
    final CleanV2Activity activity;

    CleanCancelClickListener(CleanV2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.cleanManager.b(activity.scanListener, null)) {
            activity.deepScanButton.setEnabled(false);
            activity.cancelDeepScanButton.setEnabled(true);
            activity.scanButton.setEnabled(false);
        }
    }
}
