/*
 * Runnable that sends the notify-center expand broadcast. The broadcast is limited to the given
 * Context's own package, so only receivers inside that package get it, and the same Context sends
 * it.
 */
package com.solviren.masterlib.notifycenter.ui;

import android.content.Context;
import android.content.Intent;

class ExpandBroadcastTask implements Runnable {

    final NotifyCenterToggleView toggleView;

    ExpandBroadcastTask(NotifyCenterToggleView toggleView, Context context) {
        this.toggleView = toggleView;
        this.context = context;
    }
    final Context context;

    @Override
    public void run() {
        Intent launchIntent = new Intent("com.solviren.master.ACTION_NOTIFY_CENTER_EXPAND");
        launchIntent.setPackage(context.getPackageName());
        context.sendBroadcast(launchIntent);
    }
}
