/*
 * On click, calls the activity's cleanManager.a, passing scanListener.
 */
package com.solviren.master.trash;

import android.view.View;

class StartCleanClickListener implements View.OnClickListener {
    final CleanV2Activity activity;

    StartCleanClickListener(CleanV2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.cleanManager.a(activity.scanListener);
    }
}
