package com.solviren.masterlib.notifyclean.util;

import android.app.Notification;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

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
}
