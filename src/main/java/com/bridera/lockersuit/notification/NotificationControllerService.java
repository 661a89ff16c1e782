/*
 * Bound service that hands clients a NotificationBinder built around itself. In onCreate it also
 * takes LockerNotificationService.instance, which is null if that listener has not been created
 * yet.
 */
package com.bridera.lockersuit.notification;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.bridera.lockersuit.utils.LockerLogger;

public class NotificationControllerService extends Service {
    LockerNotificationService notificationService;
    private NotificationBinder binder;

    public final static String TAG = NotificationControllerService.class.getSimpleName();

    @Override
    public void onCreate() {
        super.onCreate();
        notificationService = LockerNotificationService.instance;
        binder = new NotificationBinder(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        LockerLogger.log(TAG, "some one bind me");
        return binder;
    }
}
