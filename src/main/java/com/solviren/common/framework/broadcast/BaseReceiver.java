package com.solviren.common.framework.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * A receiver whose work is handleReceive, reached through onReceived.
 */
public class BaseReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        onReceived(context, intent);
    }

    public void onReceived(Context context, Intent intent) {
        handleReceive(context, intent);
    }

    public void handleReceive(Context context, Intent intent) {
    }
}
