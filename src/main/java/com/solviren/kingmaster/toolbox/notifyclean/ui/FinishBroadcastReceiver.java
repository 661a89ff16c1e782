/*
 * Broadcast receiver that finishes the page's activity on either of two actions: a system-dialog
 * close whose "reason" extra is "homekey", or the finish-notify-box action. A null intent, an
 * empty action or any other action leaves the page open.
 */
package com.solviren.kingmaster.toolbox.notifyclean.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

class FinishBroadcastReceiver extends BroadcastReceiver {

    final NotifyCleanPage page;

    FinishBroadcastReceiver(NotifyCleanPage page) {
        this.page = page;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // 当按下home键弹出桌面时要默认关闭自己
        String action = null;
        if (intent != null)
            action = intent.getAction();

        if (!TextUtils.isEmpty(action)) {
            if (TextUtils.equals(action, "android.intent.action.CLOSE_SYSTEM_DIALOGS")) {
                String reason = intent.getStringExtra("reason");
                // Only the home-key reason closes the page; a missing or different reason is
                // ignored.
                if (!TextUtils.isEmpty(reason) && TextUtils.equals(reason, "homekey"))
                    page.getActivity().finish();
            } else if (TextUtils.equals(action, "com.solviren.masterlib.notifycenter.ui.notification_FINISH_NOTIFY_BOX")) {
                page.getActivity().finish();
            }
        }
    }
}
