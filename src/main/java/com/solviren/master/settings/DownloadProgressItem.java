/*
 * Progress row inserted by RelatedSettingPage for each download progress message. It holds a fixed
 * percentage and the click listener handed in by the page, and its title is the update string.
 * Because the fields are final, each new progress value produces a new instance that takes the old
 * one's place.
 */
package com.solviren.master.settings;

import android.content.Context;
import android.view.View;

import com.solviren.kingmaster.settings.list.item.ProgressSettingItem;
import com.kingstudio.purify.R;

class DownloadProgressItem extends ProgressSettingItem {
    final View.OnClickListener clickListener;
    final RelatedSettingPage page;
    /**
     * Percentage computed by the page as the task's progress fraction times 100, truncated by the
     * int cast; for example, 0.456 gives 45.
     */
    final int progress;

    DownloadProgressItem(RelatedSettingPage relatedSettingPage, int progress, View.OnClickListener onClickListener) {
        this.page = relatedSettingPage;
        this.progress = progress;
        this.clickListener = onClickListener;
    }

    @Override
    public String getTitle(Context context) {
        return this.page.getResources().getString(R.string.setting_update);
    }

    @Override
    public int getProgress() {
        return this.progress;
    }

    @Override
    public void onClick(Context context) {
    }

    @Override
    public boolean isVisible() {
        return true;
    }
}
