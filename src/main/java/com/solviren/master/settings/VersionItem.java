/*
 * Summary row at the top of RelatedSettingPage that shows the app version. getSummary fills the
 * version format string with getVersionName for the page's context. It has no title and ignores
 * taps.
 */
package com.solviren.master.settings;

import android.content.Context;

import com.solviren.kingmaster.settings.list.item.SummarySettingItem;
import com.kingstudio.purify.R;

class VersionItem extends SummarySettingItem {
    final RelatedSettingPage page;

    VersionItem(RelatedSettingPage relatedSettingPage) {
        this.page = relatedSettingPage;
    }

    @Override
    public String getTitle(Context context) {
        return null;
    }

    @Override
    public boolean isVisible() {
        return true;
    }

    @Override
    public void onClick(Context context) {
    }

    @Override
    public String getSummary() {
        // Uses the same format string and version source as CheckUpdateItem's summary. The context
        // comes from the page rather than from a parameter.
        return String.format(this.page.getResources().getString(R.string.setting_cur_version), new Object[]{this.page.getVersionName(this.page.getContext())});
    }
}
