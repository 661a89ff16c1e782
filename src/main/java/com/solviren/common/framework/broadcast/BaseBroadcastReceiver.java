package com.solviren.common.framework.broadcast;

import android.content.Context;
import android.content.Intent;

/**
 * A receiver that hands each broadcast on through onReceiveBroadcast, handleIntent and
 * handleReceive; a subclass overrides the step it needs.
 */
public class BaseBroadcastReceiver extends BaseReceiver {

    @Override
    public void onReceived(Context context, Intent intent) {
        onReceiveBroadcast(context, intent);
    }

    public void onReceiveBroadcast(Context context, Intent intent) {
        handleIntent(context, intent);
    }

    public void handleIntent(Context context, Intent intent) {
        handleReceive(context, intent);
    }
}
