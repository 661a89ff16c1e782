package com.solviren.common.framework.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import com.solviren.common.app.KApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * Registers receivers at run time, one instance per receiver class. Package actions
 * (android.intent.action.PACKAGE_*) are matched with their "package:" data.
 */
public final class BroadcastRegistry {
    private static final Map<Class, BroadcastReceiver> receivers = new HashMap<Class, BroadcastReceiver>();
    private static Context registeredIn;

    private BroadcastRegistry() {
    }

    /** Registers a new receiver of the class for the actions at the given priority. */
    public static synchronized boolean register(int priority, Class receiverClass, String... actions) {
        Context context = KApplication.getAppContext();
        if (context != registeredIn) {
            receivers.clear();
            registeredIn = context;
        }
        if (receivers.containsKey(receiverClass))
            return true;
        BroadcastReceiver receiver;
        try {
            receiver = (BroadcastReceiver) receiverClass.newInstance();
        } catch (Throwable e) {
            return false;
        }
        IntentFilter plain = new IntentFilter();
        IntentFilter packages = new IntentFilter();
        packages.addDataScheme("package");
        for (String action : actions) {
            if (action.startsWith("android.intent.action.PACKAGE_"))
                packages.addAction(action);
            else
                plain.addAction(action);
        }
        if (plain.countActions() > 0) {
            plain.setPriority(priority);
            context.registerReceiver(receiver, plain);
        }
        if (packages.countActions() > 0) {
            packages.setPriority(priority);
            context.registerReceiver(receiver, packages);
        }
        receivers.put(receiverClass, receiver);
        return true;
    }
}
