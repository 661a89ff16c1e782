/*
 * Started by NotifyServiceBridge.onBinderConnected, this hands a newly connected service binder to
 * NotifyCleanClient on a separate ManagedThread, so setReceiver runs off the callback's thread.
 */
package com.solviren.master.notifyclean;

import android.os.IBinder;

import com.solviren.common.thread.ManagedThread;
import com.solviren.kingmaster.toolbox.notifyclean.client.NotifyCleanClient;

class BinderThread extends ManagedThread {
    final IBinder binder;

    final NotifyServiceBridge bridge;

    BinderThread(final NotifyServiceBridge notifyServiceBridge, final IBinder serviceBinder) {
        super();
        bridge = notifyServiceBridge;
        binder = serviceBinder;
    }

    @Override
    public void run() {
        NotifyCleanClient.getInstance().setReceiver(binder);
    }
}
