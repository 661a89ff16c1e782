/*
 * Starts the notify-clean settings activity, addressed by a fixed class name within the header
 * context's package, off the main thread.
 */
package com.solviren.masterlib.notifycenter.ui.header;

import android.content.Intent;

class NotifyCleanSettingOpener implements Runnable {

    final NotifyCenterHeaderLayout header;

    NotifyCleanSettingOpener(NotifyCenterHeaderLayout header) {
        this.header = header;
    }

    @Override
    public void run() {
        try {
            Intent intent = new Intent();
            intent.setClassName(header.getContext(),
                    "com.solviren.kingmaster.toolbox.notifyclean.ui.NotifyCleanSettingActivity");
            // CLEAR_TOP reuses an existing instance in the task and drops the activities above it,
            // and NEW_TASK allows starting from a non-activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            header.getContext().startActivity(intent);
        } catch (Throwable ignored) {
        }
    }
}
