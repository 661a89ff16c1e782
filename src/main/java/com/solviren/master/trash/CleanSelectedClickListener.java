/*
 * On click, starts cleaning the activity's latest scan result and switches the clean buttons when
 * the SDK accepts the request.
 */
package com.solviren.master.trash;

import android.view.View;

import newpackage.tmsdk.fg.module.cleanV2.CleanItem;

import java.util.Map;

class CleanSelectedClickListener implements View.OnClickListener {
    final CleanV2Activity activity;

    CleanSelectedClickListener(CleanV2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Nothing happens until a scan result exists.
        if (activity.scanResult != null) {
            Map items = activity.scanResult.g();
            if (items != null) {
                for (Object obj : items.values()) {
                    CleanItem item = (CleanItem) obj;
                    // Items for one hard-coded package get a(1) before cleaning, and all other
                    // items keep their current value.
                    if (item.g().equals("com.tencent.qq")) {
                        item.a(1);
                    }
                }
            }
            // The buttons change only when the clean call returns true.
            if (activity.cleanManager.a(activity.scanResult, activity.cleanListener)) {
                activity.cleanButton.setEnabled(false);
                activity.cancelCleanButton.setEnabled(true);
            }
        }
    }
}
