/*
 * Handles package added, package removed and cloud list update broadcasts for the notify center.
 * Package events read the package name from the intent data and pass the work to PackageAddedTask
 * or PackageRemovedTask on a background executor, so the list scans do not run in onReceive. A
 * cloud list update with id 40419 reloads the manager when the controller reports the center as
 * collapsed; otherwise it only sets the manager's collapsed flag.
 */
package com.solviren.masterlib.notifycenter.quick;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.solviren.common.app.KApplication;
import com.solviren.common.framework.broadcast.BaseBroadcastReceiver;
import com.solviren.common.thread.BackgroundExecutor;
import com.solviren.common.utils.pm.Logger;
import com.solviren.masterlib.notifycenter.controller.NotifyCenterController;

public class QuickInstallReceiver extends BaseBroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Uri data = intent.getData();

        // Used only for logging: it is true when the intent carries no data URI.
        boolean booleanExtra = (data == null);
        Logger.debug("km_m_notification_center_NotifyCenterQuickInstallReceiver", "isNotifyCenterCollapse: onReceive : " + booleanExtra);

        if (Intent.ACTION_PACKAGE_ADDED.equals(action)) {
            if (data != null) {
                // For a package URI, the scheme-specific part is the package name.
                String packageName = data.getSchemeSpecificPart();
                onPackageAdded(packageName);
            }
        } else if (Intent.ACTION_PACKAGE_REMOVED.equals(action)) {
            if (data != null) {
                String removeName = data.getSchemeSpecificPart();
                onPackageRemoved(removeName);
            }
        } else if ("com.solviren.master.action.CLOUD_LIST_UPDATE".equals(action)) {
            // The default of -1 applies when the extra is missing, and it never matches the id
            // below.
            int uniId = intent.getIntExtra("cloud_list_id", -1);
            Logger.debug("km_m_notification_center_NotifyCenterQuickInstallReceiver", "isNotifyCenterCollapse: ACTION_CLOUD_LIST_UPDATE : " + uniId);
            if (uniId == 40419) {
                Logger.debug("km_m_notification_center_NotifyCenterQuickInstallReceiver", "isNotifyCenterCollapse : " + isCollapsed());
                // When the controller is not collapsed, no reload happens now; the manager's own
                // flag is set instead.
                if (isCollapsed()) {
                    NotifyCenterManager.getInstance(KApplication.getAppContext()).reload();
                } else {
                    NotifyCenterManager.getInstance(KApplication.getAppContext()).setCollapsed(true);
                }
            }
        }
    }

    /*
	 * handled on a worker thread
	 * */
    private void onPackageAdded(String packageName) {
        BackgroundExecutor.execute(new PackageAddedTask(this, packageName));
    }

    private void onPackageRemoved(String packageName) {
        BackgroundExecutor.execute(new PackageRemovedTask(this, packageName));
    }

    /**
     * Reads the controller's collapsed state, not the manager's flag; both package tasks use it to
     * decide whether to rebuild right away.
     */
    final boolean isCollapsed() {
        return NotifyCenterController.getInstance().isCollapsed();
    }
}
