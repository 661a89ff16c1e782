package com.solviren.kingmaster.toolbox.accessibility.extras;

import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import com.bridera.lockersuit.GlobalConfig;
import com.solviren.kingmaster.toolbox.access.notify.binder.NotifyMonitor;
import com.solviren.kingmaster.toolbox.access.notify.binder.NotifyServiceUtils;

/**
 * The app's notification access. Its Listener, the notification listener that the system binds
 * once the user grants the app notification access, hands each posted notification to the
 * notification monitor (NotifyMonitor); the ones the monitor collects are taken off the status
 * bar, as the monitor keeps them. Posts and removals also go to the lock screen (GlobalConfig).
 */
public class KmAccessNotification {
    private static final KmAccessNotification instance = new KmAccessNotification();
    private volatile NotificationListenerService listener;

    public static KmAccessNotification getInstance() {
        return instance;
    }

    /** Whether the user granted the app notification access. */
    public static boolean isAccessEnabled() {
        return NotifyServiceUtils.isListenerEnabled();
    }

    /** The notifications on the status bar now; null while the listener is not connected. */
    public static StatusBarNotification[] getActiveNotifications() {
        NotificationListenerService l = instance.listener;
        if (l == null)
            return null;
        try {
            return l.getActiveNotifications();
        } catch (Throwable e) {
            return null;
        }
    }

    /** Takes a collected notification off the status bar; nothing happens while not connected. */
    public static void cacheNotification(StatusBarNotification info) {
        NotificationListenerService l = instance.listener;
        if (l == null || info == null)
            return;
        try {
            l.cancelNotification(info.getKey());
        } catch (Throwable e) {
        }
    }

    public static class Listener extends NotificationListenerService {
        @Override
        public void onListenerConnected() {
            super.onListenerConnected();
            instance.listener = this;
        }

        @Override
        public void onListenerDisconnected() {
            instance.listener = null;
            super.onListenerDisconnected();
        }

        @Override
        public void onNotificationPosted(StatusBarNotification sbn) {
            GlobalConfig.notifiPost(sbn);
            try {
                NotifyMonitor.getInstance().handlePosted(sbn);
            } catch (Throwable e) {
            }
        }

        @Override
        public void onNotificationRemoved(StatusBarNotification sbn) {
            GlobalConfig.notifiRemoved(sbn);
        }
    }
}
