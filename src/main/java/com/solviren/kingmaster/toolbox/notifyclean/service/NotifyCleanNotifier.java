/*
 * Posts and removes one app notification that opens the notify-clean intro screen when tapped.
 * showNotification builds it and hideNotification cancels it, and both use the same fixed id, so
 * hiding removes exactly what showing posted. Failures from the notification service are
 * swallowed, so neither call throws.
 */
package com.solviren.kingmaster.toolbox.notifyclean.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.solviren.common.app.KApplication;
import com.solviren.common.utils.pm.AppContext;
import com.solviren.drawable.DrawableResources;
import com.solviren.drawable.StringResources;

public class NotifyCleanNotifier {
    public static void showNotification(Context context) {
        Intent intent = new Intent();
        intent.setClassName(context, "com.solviren.kingmaster.toolbox.notifyclean.ui.NotifyCleanIndroActivity");
        // FLAG_ACTIVITY_NEW_TASK, which the activity start needs here; request code 0 with
        // FLAG_UPDATE_CURRENT on the next line reuses and refreshes any matching PendingIntent.
        intent.addFlags(268435456);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 134217728);
        String title = AppContext.getContext().getString(StringResources.notify_clean);
        String text = AppContext.getContext().getString(StringResources.notify_clean_opend);
        Notification.Builder builder = new Notification.Builder(context).setContentTitle(title).setSmallIcon(DrawableResources.ic_launcher).setContentText(text).setContentIntent(pendingIntent);
        // Notification.Builder.build() exists only from API 16, so older releases use the
        // deprecated getNotification().
        Notification notification = Build.VERSION.SDK_INT >= 16 ? builder.build() : builder.getNotification();
        postNotification(2147482649, notification);
    }

    public static void hideNotification(Context context) {
        cancelNotification(2147482649);
    }

    private static void postNotification(int id, Notification notification) {
        try {
            ((NotificationManager) KApplication.getInstance().getSystemService("notification")).notify(id, notification);
        } catch (Throwable th) {
        }
    }

    private static void cancelNotification(int id) {
        try {
            ((NotificationManager) KApplication.getInstance().getSystemService("notification")).cancel(id);
        } catch (Throwable th) {
        }
    }
}
