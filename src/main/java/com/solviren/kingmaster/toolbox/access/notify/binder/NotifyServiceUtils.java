/*
 * Helpers for the notification-cleaning feature that swallow every Throwable and fall back to a
 * quiet default. Readiness needs two things: this package must appear in the system's enabled
 * notification listeners, and NotifyCleanManager must report itself enabled.
 */
package com.solviren.kingmaster.toolbox.access.notify.binder;

import android.content.ComponentName;
import android.provider.Settings;
import android.text.TextUtils;

import com.solviren.common.app.KApplication;
import com.solviren.kingmaster.toolbox.notifyclean.service.NotifyCleanFilterManager;
import com.solviren.masterlib.notifyclean.manager.NotifyCleanManager;

public class NotifyServiceUtils {
    public static final void cleanNotification(String packageName, int category) {
        try {
            // Any failure from the filter manager is ignored, so callers get no signal that the
            // action was not recorded.
            NotifyCleanFilterManager.getInstance().setAction(packageName, category);
        } catch (Throwable e) {
        }
    }

    public static final boolean isNotificationServiceReady() {
        // If the listener check is false, NotifyCleanManager is never consulted.
        return isListenerEnabled() && NotifyCleanManager.getInstance().isEnabled();
    }

    // Checks whether this package is among the enabled notification listeners.
    public static boolean isListenerEnabled() {
        boolean result = false;
        try {
            String pkgName = KApplication.a().getPackageName();
            String flat = Settings.Secure.getString(KApplication.a().getContentResolver(), "enabled_notification_listeners");
            if (!TextUtils.isEmpty(flat)) {
                // The setting holds flattened component names joined by ':', for example
                // "a.b/.X:c.d/.Y", which gives two entries; an entry that does not unflatten is
                // skipped.
                String[] names = flat.split(":");
                String[] items = names;
                int len = items.length;
                int index = 0;
                while (index < len) {
                    ComponentName cn = ComponentName.unflattenFromString(items[index]);
                    if (cn == null || !TextUtils.equals(pkgName, cn.getPackageName())) {
                        index++;
                    } else {
                        return true;
                    }
                }
            }
        } catch (Throwable th) {
        }
        // Reached when the setting is empty, when no entry matches, or when a lookup throws.
        return result;
    }
}
