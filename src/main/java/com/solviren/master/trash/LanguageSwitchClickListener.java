/*
 * On click, logs an error-level trace and calls the activity's cleanManager.a with the string "en"
 * and scanListener.
 */
package com.solviren.master.trash;

import android.util.Log;
import android.view.View;

class LanguageSwitchClickListener implements View.OnClickListener {
    final CleanV2Activity activity;

    LanguageSwitchClickListener(CleanV2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Log.e("devuser", "to_english");
        activity.cleanManager.a("en", activity.scanListener);
    }
}
