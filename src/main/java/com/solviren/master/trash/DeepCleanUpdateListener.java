/*
 * Receives the SDK's update callback for the activity and does nothing but log the reported value.
 */
package com.solviren.master.trash;

import android.util.Log;

class DeepCleanUpdateListener implements newpackage.tmsdk.fg.module.cleanV2.i {
    final CleanV2Activity activity;

    DeepCleanUpdateListener(CleanV2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int value) {
        Log.i("DeepcleanActivity", "updateFinished   " + value);
    }
}
