/*
 * Settings row in RelatedSettingPage titled with the feedback string and always visible. A tap
 * calls the page's openFeedbackPage, which hands the page's context to FeedbackUtils.open.
 */
package com.solviren.master.settings;

import android.content.Context;

import com.solviren.kingmaster.settings.list.item.SettingItem;
import com.kingstudio.purify.R;

class FeedbackItem extends SettingItem {
    final RelatedSettingPage page;

    FeedbackItem(RelatedSettingPage relatedSettingPage) {
        this.page = relatedSettingPage;
    }

    @Override
    public String getTitle(Context context) {
        return this.page.getResources().getString(R.string.setting_feedback);
    }

    @Override
    public void onClick(Context context) {
        this.page.openFeedbackPage();
    }

    @Override
    public boolean isVisible() {
        return true;
    }
}
