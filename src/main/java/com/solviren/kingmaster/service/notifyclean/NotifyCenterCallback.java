/*
 * Binder interface for reporting a posted or removed NotificationRecord; each call returns an int.
 */
package com.solviren.kingmaster.service.notifyclean;

import android.os.IInterface;

public interface NotifyCenterCallback extends IInterface
{
    int onNotificationPosted(NotificationRecord record);
    int onNotificationRemoved(NotificationRecord record);
}
