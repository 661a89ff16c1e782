/*
 * Receives callbacks from the notification listener and turns each finished collection into a task
 * start and an observer update. onNotificationsCollected counts the collected entries and stores
 * the total in NotifyCleanService.connectionState. It then starts one of three tasks depending on
 * package and accessibility settings, reports the count to the registered observer, and sets the
 * client mode from the same count.
 */
package com.solviren.kingmaster.toolbox.notifyclean.service;

import android.os.Bundle;

import com.solviren.common.framework.app.AppContextHolder;
import com.solviren.kingmaster.service.notifyclean.NotificationRecord;
import com.solviren.kingmaster.service.notifyclean.NotifyCleanListenerStub;
import com.solviren.kingmaster.toolbox.accessibility.config.AccessSettings;
import com.solviren.kingmaster.toolbox.notifyclean.task.NotifyCleanTask;
import com.solviren.master.config.PackageFlags;
import com.solviren.master.webview.NotificationIconCache;
import com.solviren.masterlib.notifyclean.util.NotifyCleanStatistics;
import com.solviren.masterlib.notifycenter.client.NotifyServiceClient;
import com.solviren.masterlib.settings.SettingsStore;
import com.solviren.masterlib.shark.conch.entity.NotificationIconEntity;

import java.util.ArrayList;
import java.util.List;

final class NotifyServiceStub extends NotifyCleanListenerStub {

    @Override
    public int onPackageQuery(String packageName) {
        // Returns 0 for every package without inspecting it.
        return 0;
    }

    @Override
    public void onNotificationPosted(NotificationRecord notificationRecord) {
    }

    @Override
    public int onCollectStart() {
        try {
            NotifyCleanStatistics.onStart();
        } catch (Throwable th) {
        }
        return 0;
    }

    @Override
    public void onFilterPackage(String packageName) {
        NotifyCleanFilterManager.getInstance();
        NotifyCleanFilterManager.addFilterEntry(packageName);
    }

    @Override
    public void onNotificationsCollected(List normal, List ongoing) {
        NotifyCleanStatistics.reportCollectNumber();
        // A null list counts as zero; for example three normal and two ongoing entries give 5.
        int size = normal != null ? normal.size() + 0 : 0;
        if (ongoing != null) {
            size += ongoing.size();
        }
        NotifyCleanService.connectionState = size;
        // The bundle-carrying tasks run in the main package or when the accessibility setting
        // checked here is off; otherwise the entrance task starts with no arguments.
        if (PackageFlags.isMainPackage || !AccessSettings.isAccess21Enabled(AppContextHolder.getContext())) {
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("normal", (ArrayList) normal);
            bundle.putStringArrayList("ongoing", (ArrayList) ongoing);
            NotificationIconEntity icon = NotificationIconCache.loadNotificationIcon();
            // The "change" flag and the floating setting both follow whether a cached notification
            // icon exists and is active; NotifyCleanTask later reads them to choose the big icon's
            // click target.
            if (icon == null || !NotificationIconCache.isActive(icon)) {
                SettingsStore.getInstance().setFloatingEnabled(false);
                bundle.putBoolean("change", false);
            } else {
                SettingsStore.getInstance().setFloatingEnabled(true);
                bundle.putBoolean("change", true);
            }
            if (PackageFlags.isMainPackage) {
                AppContextHolder.startTask("NotifyCleanTask", NotifyCleanTask.class, bundle);
            } else {
                try {
                    AppContextHolder.startTask("NotifyCollectTask", Class.forName("com.solviren.kingmaster.toolbox.access.notify.d.c"), bundle);
                } catch (Throwable th) {
                }
            }
        } else {
            try {
                AppContextHolder.startTask("NotifyEntranceTask", Class.forName("com.solviren.kingmaster.toolbox.access.notify.d.d"), null);
            } catch (Throwable th) {
            }
        }
        synchronized (NotifyCleanService.LOCK) {
            // Only a live observer binder is called, and under LOCK so registerCallback cannot
            // replace it mid-call; errors from the callback are swallowed.
            if (NotifyCleanService.observer != null && NotifyCleanService.observer.asBinder().isBinderAlive()) {
                try {
                    NotifyCleanService.observer.onResult(NotifyCleanService.connectionState);
                } catch (Throwable th) {
                }
            }
        }
        NotifyServiceClient.setMode(NotifyCleanService.connectionState);
    }
}
