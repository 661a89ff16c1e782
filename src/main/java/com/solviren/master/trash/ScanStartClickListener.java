/*
 * On click, passes the code "zh" and the activity's update listener to the SDK's a call.
 */
package com.solviren.master.trash;

import android.view.View;

class ScanStartClickListener implements View.OnClickListener {
    final CleanV2Activity activity;

    ScanStartClickListener(CleanV2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.cleanManager.a("zh", activity.updateListener);
    }
}
