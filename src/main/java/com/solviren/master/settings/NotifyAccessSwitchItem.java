/*
 * Switch row that turns the notification entrance on or off. Its state is kept in
 * page.notifyEntryEnabled and copied to Access21 in AccessSettings, and isChecked reads the page
 * field back. Switching on starts the entrance task. Switching off cancels the entrance, then
 * releases notification handling on the path that Access15 selects. bindCheckBox is left empty, so
 * the box is bound without any extra check.
 */
package com.solviren.master.settings;

import android.annotation.SuppressLint;
import android.content.Context;

import com.solviren.common.framework.app.AppContextHolder;
import com.solviren.common.uilib.QSwitchCheckBox;
import com.solviren.kingmaster.settings.list.item.SwitchSettingItem;
import com.solviren.kingmaster.toolbox.access.notify.binder.AccessNotifyManager;
import com.solviren.kingmaster.toolbox.access.notify.binder.NotifyServiceUtils;
import com.solviren.kingmaster.toolbox.access.notify.entrance.NotifyEntranceCard;
import com.solviren.kingmaster.toolbox.accessibility.config.AccessSettings;
import com.solviren.kingmaster.toolbox.notifyclean.client.NotifyCleanClient;

class NotifyAccessSwitchItem extends SwitchSettingItem
{
    final GeneralSettingsPage page;

    NotifyAccessSwitchItem(GeneralSettingsPage page)
    {
        this.page = page;
    }

    @Override
    public String getKey(Context context)
    {
        // No key is returned. The checked state lives in page.notifyEntryEnabled instead.
        return null;
    }

    @Override
    public String getTitle(Context context)
    {
        return page.getResString(2131165560L);
    }

    @Override
    public String getSummary(Context context)
    {
        return page.getResString(2131165558L);
    }

    @SuppressLint("NewApi")
    @Override
    public void setChecked(Context context, boolean check)
    {
        // The page field is set first, so isChecked already returns the new value while the calls
        // below run.
        page.notifyEntryEnabled = check;
        AccessSettings.setAccess21Enabled(context, check);
        if (check) {
            AppContextHolder.startTask("NotifyEntranceTask", NotifyEntranceCard.class, null);
        } else {
            // 取消入口.
            NotifyEntranceCard.cancelEntrance();
            // With Access15 on, a connected AccessNotifyManager is released. The readiness and
            // connection checks skip the release when the service is not ready or not connected.
            if (AccessSettings.isAccess15Enabled(AppContextHolder.getContext())) {
                if (NotifyServiceUtils.isNotificationServiceReady()) {
                    AccessNotifyManager manager = AccessNotifyManager.getInstance();
                    if (manager.isConnected()) {
                        // restore runs before disconnect, while the connection is still open.
                        manager.restore();
                        manager.disconnect();
                    }
                }
            } else {
                // Without Access15, the notify-clean client is switched by setMode(true) instead
                // of going through the manager.
                NotifyCleanClient.getInstance().setMode(true);
            }
        }
    }

    @Override
    public boolean isChecked()
    {
        return page.notifyEntryEnabled;
    }

    @Override
    public boolean isEnabled()
    {
        return true;
    }

    @Override
    public boolean hasDetail()
    {
        return false;
    }

    @Override
    public void bindCheckBox(QSwitchCheckBox checkBox)
    {
    }
}
