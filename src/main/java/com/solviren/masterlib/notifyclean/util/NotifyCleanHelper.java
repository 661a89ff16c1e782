package com.solviren.masterlib.notifyclean.util;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.solviren.kingmaster.toolbox.notifyclean.client.NotifyCleanClient;
import com.solviren.masterlib.notifyclean.beans.NotificationBean;

import java.util.List;

/**
 * Helpers of the notification clean's own notifications.
 */
public class NotifyCleanHelper {

    /**
     * Whether the system draws notification text light (on a dark shade), read from the title of
     * a plain notification; false when it can't be read.
     */
    public static boolean isLightTheme(Context context) {
        try {
            Notification notification = new Notification.Builder(context).setContentTitle("title").build();
            RemoteViews views = Notification.Builder.recoverBuilder(context, notification).createContentView();
            View view = views.apply(context, new FrameLayout(context));
            TextView title = findText(view, "title");
            if (title == null) {
                return false;
            }
            int color = title.getCurrentTextColor();
            double luminance = (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
            return luminance > 0.5;
        } catch (Throwable e) {
            return false;
        }
    }

    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first row of the list that is a notification with the given ongoing flag, or null. */
    public static NotificationBean findBean(List items, boolean ongoing) {
        if (items != null) {
            for (Object item : items) {
                NotificationBean bean = (NotificationBean) item;
                if (bean != null && bean.getRecord() != null && bean.isOngoing() == ongoing) {
                    return bean;
                }
            }
        }
        return null;
    }

    /** An applied notification view in a list row: no background of its own. */
    public static void prepareView(View view) {
        if (view != null) {
            view.setBackground(null);
        }
    }

    /** An applied notification view in a list row leaves taps to the row. */
    public static void finishView(View view) {
        if (view != null) {
            view.setClickable(false);
            view.setLongClickable(false);
        }
    }

    /** Both of the above, for a row whose view is swapped in place. */
    public static void adjustView(View view) {
        prepareView(view);
        finishView(view);
    }

    /** Clears every collected notification of the app. */
    public static void clearAppNotifications(Context context, String packageName) {
        NotifyCleanClient.getInstance().removeByPackage(packageName);
    }

    /** The first bean of the list with the key, or null. */
    public static NotificationBean findByKey(List items, String key) {
        if (items != null && key != null) {
            for (Object item : items) {
                NotificationBean bean = (NotificationBean) item;
                if (bean != null && key.equals(bean.getKey())) {
                    return bean;
                }
            }
        }
        return null;
    }

    /** Opens the system page of the app's details. */
    public static void openAppDetail(Context context, String packageName) {
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
