/*
 * Switch row on MainSettingsPage that turns the notification entrance on or off. Its checked state
 * lives in the page's notifyEntryEnabled field, which is seeded from Access21, and each change
 * writes both the field and Access21 so they stay equal. Turning it on starts NotifyEntranceTask.
 * Turning it off cancels the entrance and then restores notifications by one of two paths chosen
 * by Access15.
 */
package com.solviren.master.settings;

import android.annotation.SuppressLint;
import android.content.Context;

import com.solviren.common.framework.app.AppContextHolder;
import com.solviren.common.uilib.QSwitchCheckBox;
import com.solviren.kingmaster.settings.list.item.SwitchSettingItem;
import com.solviren.kingmaster.toolbox.access.notify.entrance.NotifyEntranceCard;
import com.solviren.kingmaster.toolbox.access.notify.binder.AccessNotifyManager;
import com.solviren.kingmaster.toolbox.access.notify.binder.NotifyServiceUtils;
import com.solviren.kingmaster.toolbox.accessibility.config.AccessSettings;
import com.solviren.kingmaster.toolbox.notifyclean.client.NotifyCleanClient;

class NotifyCleanSwitchItem extends SwitchSettingItem {
    final MainSettingsPage page;

    NotifyCleanSwitchItem(MainSettingsPage page) {
        this.page = page;
    }

    @Override
    public String getSubtitle(Context context) {
        return null;
    }

    @Override
    public String getTitle(Context context) {
        return this.page.getText(2131165560L);
    }

    @Override
    public String getSummary(Context context) {
        return this.page.getText(2131165558L);
    }

    @Override
    @SuppressLint("NewApi")
    public void onSwitchChanged(Context context, boolean isChecked) {
        // The field is updated first so isChecked, which reads only this field, agrees with the
        // switch on the next bind.
        this.page.notifyEntryEnabled = isChecked;
        AccessSettings.setAccess21Enabled(context, isChecked);
        if (isChecked) {
            AppContextHolder.startTask("NotifyEntranceTask", NotifyEntranceCard.class, null);
        } else {
            NotifyEntranceCard.cancelEntrance();
            // With Access15 on, AccessNotifyManager restores and refreshes only if the service is
            // ready and the manager is connected; otherwise nothing more happens. With Access15
            // off, NotifyCleanClient.setMode(true) is called instead.
            if (AccessSettings.isAccess15Enabled(AppContextHolder.getContext())) {
                if (NotifyServiceUtils.isNotificationServiceReady()) {
                    AccessNotifyManager instance = AccessNotifyManager.getInstance();
                    if (instance.isConnected()) {
                        instance.restore();
                        instance.refresh();
                    }
                }
            } else {
                NotifyCleanClient.getInstance().setMode(true);
            }
        }
    }

    @Override
    public boolean isChecked() {
        return this.page.notifyEntryEnabled;
    }

    @Override
    public boolean isVisible() {
        return true;
    }

    @Override
    public boolean isPending() {
        return false;
    }

    @Override
    public void bindSwitch(QSwitchCheckBox check) {
    }
}
