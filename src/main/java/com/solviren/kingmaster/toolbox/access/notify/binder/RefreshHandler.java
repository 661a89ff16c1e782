/*
 * Runs on the refresh thread's looper and handles message 0, whose payload is a map of package
 * names to integer states. Each entry is copied into the shared state map under its lock; any
 * other payload, or a thrown error, leaves the message without effect.
 */
package com.solviren.kingmaster.toolbox.access.notify.binder;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

final class RefreshHandler extends Handler {
    public RefreshHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                if (msg.obj instanceof Map) {
                    try {
                        Iterator it = ((HashMap) msg.obj).entrySet().iterator();
                        synchronized (NotifyMonitor.packageStates) {
                            while (it.hasNext()) {
                                Map.Entry entry = (Map.Entry) it.next();
                                NotifyMonitor.packageStates.put(entry.getKey().toString(), (Integer) entry.getValue());
                            }
                        }
                        // Only the first load after mapLoaded is cleared rescans active
                        // notifications and forces a dispatch; later loads just update the states.
                        if (NotifyMonitor.mapLoaded.compareAndSet(false, true)) {
                            NotifyMonitor.scanActive();
                            NotifyMonitor.refreshPackages(true);
                            break;
                        }
                    } catch (Throwable th) {
                        break;
                    }
                }
                break;
        }
        super.handleMessage(msg);
    }
}
