/*
 * On click, passes the code "hi" and the activity's update listener to the SDK's a call.
 */
package com.solviren.master.trash;

import android.view.View;

class ScanStopClickListener implements View.OnClickListener {
    final CleanV2Activity activity;

    ScanStopClickListener(CleanV2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.cleanManager.a("hi", activity.updateListener);
    }
}
