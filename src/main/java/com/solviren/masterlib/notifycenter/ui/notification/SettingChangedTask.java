/*
 * Runs when a package's notification setting changes. For a non-empty package name that
 * PackageFilter does not protect, it looks up the app label and shows a toast whose text depends
 * on the action type. It then checks whether the app is a system app and saves an
 * ActionRecordEntity with the package, that flag, the action type and the current time to
 * NotifyRecordStore.
 */
package com.solviren.masterlib.notifycenter.ui.notification;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.solviren.common.thread.ManagedThread;
import com.solviren.common.utils.pm.SafePackageManager;
import com.solviren.common.utils.pm.ToastUtil;
import com.solviren.masterlib.StringRes;
import com.solviren.masterlib.helper.ApplicationInfoUtils;
import com.solviren.masterlib.notifyclean.beans.ActionRecordEntity;
import com.solviren.masterlib.notifyclean.util.PackageFilter;
import com.solviren.masterlib.notifycenter.background.NotifyRecordStore;

class SettingChangedTask extends ManagedThread {

    final NotifyCenterListLayout layout;
    final String packageName;
    final int actionType;

    SettingChangedTask(NotifyCenterListLayout listLayout,
                       String changedPackage, int type) {
        layout = listLayout;
        packageName = changedPackage;
        actionType = type;
    }

    public void run() {
        if (TextUtils.isEmpty(packageName)
                || PackageFilter.isProtectedPackage(packageName))
            return;
        // Falls back to an empty label when the lookup fails, so the toast is still shown.
        String appLabel = "";

        try {
            ApplicationInfo appInfo = SafePackageManager.getInstance()
                    .getApplicationInfo(packageName, 0);
            appLabel = SafePackageManager.getInstance()
                    .getApplicationLabel(appInfo).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Type 2 selects the reject message, and every other type selects the collect message.
        ToastUtil.showToast(layout.getResources().getString(
                actionType == 2 ? StringRes.notify_clean_setting_type_changed_reject
                        : StringRes.notify_clean_setting_type_changed_collect, appLabel));

        // The package is looked up again here. Only NameNotFoundException is caught in this block,
        // and it leaves isSystemApp false.
        boolean isSystemApp = false;
        try {
            ApplicationInfo appInfo = SafePackageManager.getInstance()
                    .getApplicationInfo(packageName, 0);

            // isSystemApp becomes true only when isNonSystemApp returns false.
            if (!ApplicationInfoUtils.isNonSystemApp(appInfo))
                isSystemApp = true;

        } catch (PackageManager.NameNotFoundException e) {
            isSystemApp = false;
        }

        // The third argument is fixed at 0, and the time is the wall-clock time of saving.
        ActionRecordEntity entity = new ActionRecordEntity(
                packageName, isSystemApp, 0, actionType, System.currentTimeMillis());
        NotifyRecordStore.saveRecord(entity);
    }
}
