/*
 * Receiver that reacts only to the ADB log update action, turning it into a dispatched task bundle
 * with key_update set; any other action is ignored.
 */
package com.solviren.kingmaster.toolbox.access.notify.binder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

final class NotifyReceiver extends BroadcastReceiver {
    NotifyReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("com.solviren.master.ACTION_ADB_LOG_UPDATE".equals(intent.getAction())) {
            Bundle extras = new Bundle();
            extras.putBoolean("key_update", true);
            NotifyMonitor.dispatchTask(extras);
        }
    }
}
