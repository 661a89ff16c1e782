/*
 * Row on MainSettingsPage that requests a memory shortcut on the launcher, throttled by a
 * timestamp stored in ConfStore under S09. onClick and refreshIcon read the same key with the same
 * three-hour window, so the action icon shows a tick while the last request is recent and an add
 * icon otherwise.
 */
package com.solviren.master.settings;

import android.content.Context;

import com.solviren.common.app.KApplication;
import com.solviren.kingmaster.network.report.scheduler.FastReportManager;
import com.solviren.kingmaster.settings.list.item.IconSettingItem;
import com.solviren.kingmaster.utils.ShortcutUtil;
import com.solviren.masterlib.conf.ConfStore;
import com.kingstudio.purify.R;

class MemoryShortcutItem extends IconSettingItem {
    final MainSettingsPage page;

    MemoryShortcutItem(MainSettingsPage page) {
        this.page = page;
    }

    @Override
    public String getTitle(Context context) {
        return this.page.getText(2131165638L);
    }

    @Override
    public void onClick(Context context) {
        // A missing key yields 0, so the first tap always passes the window check.
        long confLong = ConfStore.getConfLong(context, "S09", 0L);
        long currentTimeMillis = System.currentTimeMillis();
        // at most once every three hours
        if (currentTimeMillis - confLong > 10800000L) {
            // The timestamp is saved before the shortcut request, so repeated taps inside the
            // window do nothing.
            ConfStore.setConfLong(context, "S09", currentTimeMillis);
            ShortcutUtil.handleMemoryShortcut("com.android.launcher.action.INSTALL_SHORTCUT");
            getViewHolder().actionView.setImageResource(R.drawable.memory_shortcut_tick);
            FastReportManager.reportActionData(382219);
        }
    }

    @Override
    public boolean isVisible() {
        return true;
    }

    @Override
    public String getSummary(Context context) {
        return this.page.getText(2131165637L);
    }

    @Override
    public void refreshIcon() {
        boolean showAddIcon;
        long confLong = ConfStore.getConfLong(KApplication.getContext(), "S09", 0L);
        long currentTimeMillis = System.currentTimeMillis();
        // Example: S09 two hours old gives 7200000 ms, at most 10800000, so the tick stays; at
        // four hours, 14400000 ms, the add icon returns. A gap of exactly 10800000 ms shows the
        // tick here and also blocks onClick.
        if (currentTimeMillis - confLong <= 10800000L) {
            showAddIcon = false;
        } else {
            showAddIcon = true;
        }
        if (showAddIcon) {
            getViewHolder().actionView.setImageResource(R.drawable.memory_shortcut_add);
        } else {
            getViewHolder().actionView.setImageResource(R.drawable.memory_shortcut_tick);
        }
    }

    @Override
    public boolean isChecked() {
        return true;
    }
}
