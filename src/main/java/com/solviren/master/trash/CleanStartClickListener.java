/*
 * On click, starts the SDK scan call a with the activity's scan listener. When that call returns
 * true, both scan buttons are disabled and the scan cancel button is enabled.
 */
package com.solviren.master.trash;

import android.view.View;

class CleanStartClickListener implements View.OnClickListener {
    final CleanV2Activity activity;

    CleanStartClickListener(CleanV2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.cleanManager.a(activity.scanListener, null)) {
            activity.scanButton.setEnabled(false);
            activity.deepScanButton.setEnabled(false);
            activity.cancelScanButton.setEnabled(true);
        }
    }
}
