/*
 * Row that shows the installed version and sends the user toward an update. Its summary fills the
 * page's version format string with getVersionName. A tap first asks UpdateListManager to refresh,
 * then calls the page's openAppUpdate, which opens the app market.
 */
package com.solviren.master.settings;

import android.content.Context;

import com.solviren.kingmaster.settings.list.item.SummaryActionSettingItem;
import com.solviren.masterlib.network.updatelist.UpdateListManager;
import com.kingstudio.purify.R;

class CheckUpdateItem extends SummaryActionSettingItem {
    final RelatedSettingPage page;

    CheckUpdateItem(RelatedSettingPage relatedSettingPage) {
        this.page = relatedSettingPage;
    }

    @Override
    public String getSummary(Context context) {
        // The single argument is the page's version name for the given context. For example, a
        // versionName of 2.4.1 is placed into the format string's placeholder.
        return String.format(this.page.getResources().getString(R.string.setting_cur_version), new Object[]{this.page.getVersionName(context)});
    }

    @Override
    public String getTitle(Context context) {
        return this.page.getResources().getString(R.string.setting_update);
    }

    @Override
    public void onClick(Context context) {
        UpdateListManager.getInstance().refresh();
        this.page.openAppUpdate();
    }

    @Override
    public boolean isVisible() {
        return true;
    }
}
