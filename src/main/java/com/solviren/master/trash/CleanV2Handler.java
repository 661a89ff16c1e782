/*
 * Applies UI updates to a CleanV2Activity according to each message's what code; codes other than
 * 21, 25 and 35 are ignored.
 */
package com.solviren.master.trash;

import android.os.Handler;
import android.os.Message;

class CleanV2Handler extends Handler {
    final CleanV2Activity activity;

    CleanV2Handler(CleanV2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 21:
                // Case 21 shows tipPath and tipText under a "pathtips::" prefix and copies the
                // activity's progress field into the bar.
                activity.pathTipsText.setText("pathtips::" + activity.tipPath + "\n"
                        + activity.tipText);
                activity.progressBar.setProgress(activity.progress);
                break;
            case 25:
                // Case 25 enables scanButton, disables the other four buttons listed and resets
                // progress to 0; cancelButton is left unchanged.
                activity.scanButton.setEnabled(true);
                activity.cleanButton.setEnabled(false);
                activity.packageScanButton.setEnabled(false);
                activity.englishScanButton.setEnabled(false);
                activity.stopScanButton.setEnabled(false);
                activity.progressBar.setProgress(0);
                break;
            case 35:
                activity.cancelButton.setEnabled(false);
                break;
        }
    }
}
