package com.solviren.kingmaster.service.notifyclean;

import android.os.IInterface;

import java.util.List;

/**
 * The rule callback that the clean client registers with NotifyCleanService.setRule: the service
 * asks it about packages and reports what it collected.
 */
public interface NotifyCleanListener extends IInterface {
    int onPackageQuery(String packageName);

    void onNotificationPosted(NotificationRecord record);

    int onCollectStart();

    void onFilterPackage(String packageName);

    void onNotificationsCollected(List normal, List ongoing);
}
