/*
 * Builds the RemoteViews layout shown for a given Notification.
 */
package com.solviren.masterlib.notifycenter.notifydex.interfaces;

import android.app.Notification;
import android.widget.RemoteViews;

public interface NotificationViewFactory {
    RemoteViews createView(Notification notification);
}
