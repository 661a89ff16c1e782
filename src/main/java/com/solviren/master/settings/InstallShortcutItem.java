/*
 * Settings row that asks the launcher to install a shortcut, limited to once per three hours by a
 * timestamp stored under conf key "S09". A click acts only when more than 10800000 ms have passed
 * since the stored time. It then saves the new time, sends the install request, switches the icon
 * to the tick and reports the action. refreshState reads the same key and the same interval to
 * choose between the add and tick icons, so the two methods must stay in step.
 */
package com.solviren.master.settings;

import android.content.Context;

import com.solviren.common.app.KApplication;
import com.solviren.kingmaster.network.report.scheduler.FastReportManager;
import com.solviren.kingmaster.settings.list.item.IconSettingItem;
import com.solviren.kingmaster.utils.ShortcutUtil;
import com.solviren.masterlib.conf.ConfStore;
import com.kingstudio.purify.R;

class InstallShortcutItem extends IconSettingItem
{
    final GeneralSettingsPage page;

    InstallShortcutItem(GeneralSettingsPage page)
    {
        this.page = page;
    }

    @Override
    public String getTitle(Context context)
    {
        return page.getResString(2131165638L);
    }

    @Override
    public void onClick(Context context)
    {
        // A missing key reads as 0, so the first click always passes the interval check.
        long lastTime = ConfStore.getConfLong(context, "S09", 0L);
        long currTime = System.currentTimeMillis();

        // 三小时内不重复创建快捷方式
        if (currTime - lastTime > 10800000) {
            // The new time is saved before the request is sent. A click 2 hours later gives
            // 7200000, which is not above 10800000, so that click does nothing.
            ConfStore.setConfLong(context, "S09", currTime);
            ShortcutUtil.handleMemoryShortcut("com.android.launcher.action.INSTALL_SHORTCUT");
            getHolder().iconView.setImageResource(R.drawable.memory_shortcut_tick);
            FastReportManager.reportActionData(382219);
        }
    }

    @Override
    public boolean isEnabled()
    {
        return true;
    }

    @Override
    public String getSummary(Context context)
    {
        return page.getResString(2131165637L);
    }

    @Override
    public void refreshState()
    {
        long lastTime = ConfStore.getConfLong(KApplication.getAppContext(), "S09", 0L);
        long currTime = System.currentTimeMillis();

        // This is the same three-hour test as onClick. Within the window the tick stays shown, and
        // after it the add icon returns.
        boolean bIsTimeOut = ((currTime - lastTime) > 10800000) ? true : false;

        if (bIsTimeOut) {
            getHolder().iconView.setImageResource(R.drawable.memory_shortcut_add);
        } else {
            getHolder().iconView.setImageResource(R.drawable.memory_shortcut_tick);
        }
    }

    @Override
    public boolean hasIcon()
    {
        return true;
    }
}
