/*
 * Wraps one CLOSE_SYSTEM_DIALOGS broadcast receiver for a context. The constructor builds the
 * receiver around this manager, register and unregister attach it to and detach it from that
 * context, and setListener stores a callback in a package-private field.
 */
package com.solviren.masterlib.notifyclean.receiver;

import android.content.Context;
import android.content.IntentFilter;

public class DialogReceiverManager {

    private Context context;

    private CloseSystemDialogsReceiver receiver;
    DialogListener listener;

    public void setListener(DialogListener listener) {
        this.listener = listener;
    }

    public DialogReceiverManager(Context context) {
        this.context = context;
        receiver = new CloseSystemDialogsReceiver(this);
    }

    public void register() {
        if (receiver != null) {
            context.registerReceiver(receiver, new IntentFilter("android.intent.action.CLOSE_SYSTEM_DIALOGS"));
        }
    }

    public void unregister() {
        if (receiver != null) {
            context.unregisterReceiver(receiver);
        }
    }
}
