package com.solviren.masterlib.notifyclean.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Hands the close-system-dialogs broadcast to the manager's listener: reason "homekey" is a Home
 * press, any other a dialog close.
 */
class CloseSystemDialogsReceiver extends BroadcastReceiver {
    private final DialogReceiverManager manager;

    CloseSystemDialogsReceiver(DialogReceiverManager manager) {
        this.manager = manager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        DialogListener listener = manager.listener;
        if (listener == null) {
            return;
        }
        if ("homekey".equals(intent.getStringExtra("reason"))) {
            listener.onHomePressed();
        } else {
            listener.onDialogClosed();
        }
    }
}
