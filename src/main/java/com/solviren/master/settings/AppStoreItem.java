/*
 * A plain settings row for RelatedSettingPage whose title is read from the page's resources. A tap
 * reports a statistics event and then starts KmPurePreScoreActivity through the page's activity.
 */
package com.solviren.master.settings;

import android.content.Context;
import android.content.Intent;

import com.solviren.kingmaster.settings.list.item.SettingItem;
import com.solviren.masterlib.network.statics.StatsReporter;
import com.kingstudio.purify.R;

class AppStoreItem extends SettingItem {
    final RelatedSettingPage page;

    AppStoreItem(RelatedSettingPage relatedSettingPage) {
        this.page = relatedSettingPage;
    }

    @Override
    public String getTitle(Context context) {
        return this.page.getResources().getString(R.string.app_store_setting_text);
    }

    @Override
    public void onClick(Context context) {
        // The report is sent before the activity starts, so the event is counted on every tap even
        // if the launch throws.
        StatsReporter.report(382076);
        Intent intent = new Intent();
        intent.setClass(this.page.getContext(), KmPurePreScoreActivity.class);
        this.page.getActivity().startActivity(intent);
    }

    @Override
    public boolean isVisible() {
        return true;
    }
}
