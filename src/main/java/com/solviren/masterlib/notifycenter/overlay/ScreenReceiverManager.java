package com.solviren.masterlib.notifycenter.overlay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.solviren.common.app.KApplication;
import com.solviren.common.thread.BackgroundExecutor;
import com.solviren.masterlib.notifycenter.NotifyCenterManager;

/**
 * While the shade waits to be shown, a screen-on or unlock tries the refresh again (off the main
 * thread, since the refresh waits for the main thread). Registered at most once.
 */
public class ScreenReceiverManager extends BroadcastReceiver {
    private static final ScreenReceiverManager instance = new ScreenReceiverManager();
    private boolean registered;

    public static ScreenReceiverManager getInstance() {
        return instance;
    }

    public synchronized void register() {
        if (!registered) {
            IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
            filter.addAction(Intent.ACTION_USER_PRESENT);
            KApplication.getAppContext().registerReceiver(this, filter);
            registered = true;
        }
    }

    public synchronized void unregister() {
        if (registered) {
            registered = false;
            try {
                KApplication.getAppContext().unregisterReceiver(this);
            } catch (Throwable th) {
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        BackgroundExecutor.execute(new RefreshRunnable());
    }

    static final class RefreshRunnable implements Runnable {
        @Override
        public void run() {
            NotifyCenterManager.refresh();
        }
    }
}
