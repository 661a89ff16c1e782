/*
 * Applies the filter type picked in a per-app dialog. When the choice differs from the old type,
 * it is sent to the client or to AccessNotifyManager and an action record is appended to the
 * page's list. The dialog then closes, the page's refresh thread restarts, and a toast names the
 * app with its new type.
 */
package com.solviren.kingmaster.toolbox.notifyclean.ui;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.view.View;

import com.solviren.R;
import com.solviren.common.utils.pm.AppContext;
import com.solviren.common.utils.pm.SafePackageManager;
import com.solviren.common.utils.pm.ToastUtil;
import com.solviren.kingmaster.toolbox.access.notify.binder.AccessNotifyManager;
import com.solviren.kingmaster.toolbox.accessibility.config.AccessSettings;
import com.solviren.kingmaster.toolbox.notifyclean.client.NotifyCleanClient;
import com.solviren.master.config.PackageFlags;
import com.solviren.masterlib.helper.ApplicationInfoUtils;
import com.solviren.masterlib.notifyclean.beans.ActionRecordEntity;

class SettingTypeClickListener implements View.OnClickListener {
    final int oldType;
    final String packageName;
    final Dialog dialog;
    final NotifyCleanSettingPage page;

    SettingTypeClickListener(NotifyCleanSettingPage notifyCleanSettingPage, int oldType, String packageName, Dialog dialog) {
        this.page = notifyCleanSettingPage;
        this.oldType = oldType;
        this.packageName = packageName;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The chosen type comes from the clicked view's Integer tag. Picking the current type does
        // nothing at all.
        int type = ((Integer) v.getTag()).intValue();
        if (type != this.oldType) {
            // The main package and the access-setting-off case both go to the client. Only outside
            // the main package with the access setting on is AccessNotifyManager used.
            if (PackageFlags.isMainPackage) {
                NotifyCleanClient.getInstance().cancelNotification(this.packageName, type);
            } else if (PackageFlags.isMainPackage || !AccessSettings.isAccess15Enabled(this.page.getContext())) {
                NotifyCleanClient.getInstance().cancelNotification(this.packageName, type);
            } else {
                AccessNotifyManager.getInstance().setFilterType(this.packageName, type);
            }
            boolean system = false;
            try {
                // A package that cannot be found is recorded as non-system.
                system = !ApplicationInfoUtils.isNonSystemApp(SafePackageManager.getInstance().getApplicationInfo(this.packageName, 0));
            } catch (PackageManager.NameNotFoundException e) {
            }
            // The record keeps the old type, the new type and the current time.
            this.page.notifyList.add(new ActionRecordEntity(this.packageName, system, this.oldType, type, System.currentTimeMillis()));
            this.dialog.dismiss();
            this.page.refreshThread.startThread();
            // Type 1 uses the collect text, 0 the normal text and 2 the reject text. Type 3 uses
            // the collect-message text in the main package or with the access setting off, and
            // otherwise shows no toast. Any other type also shows none.
            if (type == 1) {
                ToastUtil.show(String.format(AppContext.getResources().getString(R.string.notify_clean_setting_type_changed_collect), new Object[]{(String) this.page.labelCache.get(this.packageName)}));
            } else if ((!PackageFlags.isMainPackage && AccessSettings.isAccess15Enabled(this.page.getContext())) || type != 3) {
                if (type == 0) {
                    ToastUtil.show(String.format(AppContext.getResources().getString(R.string.notify_clean_setting_type_changed_normal), new Object[]{(String) this.page.labelCache.get(this.packageName)}));
                } else if (type == 2) {
                    ToastUtil.show(String.format(AppContext.getResources().getString(R.string.notify_clean_setting_type_changed_reject), new Object[]{(String) this.page.labelCache.get(this.packageName)}));
                }
            } else {
                ToastUtil.show(String.format(AppContext.getResources().getString(R.string.notify_clean_setting_type_changed_collect_msg), new Object[]{(String) this.page.labelCache.get(this.packageName)}));
            }
        }
    }
}
