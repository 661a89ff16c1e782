/*
 * Reacts to broadcasts by clearing or refreshing the notification-cleaning state. Cloud list
 * updates and locale changes choose between NotifyCleanClient.clearAll and
 * AccessNotifyManager.refresh according to AccessSettings.isAccess15Enabled. A package install or
 * update broadcast removes that package's entries from the client.
 */
package com.solviren.kingmaster.toolbox.notifyclean.service;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.solviren.common.app.KApplication;
import com.solviren.common.framework.broadcast.BaseBroadcastReceiver;
import com.solviren.kingmaster.toolbox.access.notify.binder.AccessNotifyManager;
import com.solviren.kingmaster.toolbox.accessibility.config.AccessSettings;
import com.solviren.kingmaster.toolbox.notifyclean.client.NotifyCleanClient;
import com.solviren.master.config.PackageFlags;

public class NotifyCleanReceiver extends BaseBroadcastReceiver {
    @Override
    public void handleIntent(Context context, Intent intent) {
        Uri data = intent.getData();
        if (intent.getAction().equals("com.solviren.master.action.CLOUD_LIST_UPDATE")) {
            int listId = intent.getIntExtra("cloud_list_id", -1);
            // Only two list ids matter: 40235 always clears, and 40264 refreshes when
            // isAccess15Enabled is true and clears otherwise. Any other id is ignored, including
            // the -1 default for a missing extra.
            if (listId == 40235) {
                NotifyCleanClient.getInstance().clearAll();
            } else if (listId == 40264) {
                if (AccessSettings.isAccess15Enabled(KApplication.getAppContext())) {
                    AccessNotifyManager.getInstance().refresh();
                } else {
                    NotifyCleanClient.getInstance().clearAll();
                }
            }
        } else if (intent.getAction().equals("com.solviren.master.action.LOCALE_SETTING_CHANAGE")) {
            // The main package always clears; any other package refreshes only when
            // isAccess15Enabled is true.
            if (PackageFlags.isMainPackage || !AccessSettings.isAccess15Enabled(KApplication.getAppContext())) {
                NotifyCleanClient.getInstance().clearAll();
            } else {
                AccessNotifyManager.getInstance().refresh();
            }
        } else if (data != null) {
            // For package broadcasts the scheme-specific part of the data URI is the package name.
            // A removal broadcast leaves the client untouched.
            String schemeSpecificPart = data.getSchemeSpecificPart();
            if (!intent.getAction().equals("android.intent.action.PACKAGE_REMOVED") && (intent.getAction().equals("android.intent.action.PACKAGE_ADDED") || intent.getAction().equals("android.intent.action.PACKAGE_REPLACED"))) {
                NotifyCleanClient.getInstance().removeByPackage(schemeSpecificPart);
            }
        }
    }
}
