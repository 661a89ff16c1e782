/*
 * Icon row that MainSettingsPage adds only when Access15 is on. Its checked and switched-off
 * states both come from the page's accessRunning flag, set by the background accessibility check,
 * and a tap starts a SuperBoosterThread that checks the service again.
 */
package com.solviren.master.settings;

import android.content.Context;

import com.solviren.kingmaster.settings.list.item.IconSettingItem;
import com.kingstudio.purify.R;

class SuperBoosterItem extends IconSettingItem {
    final MainSettingsPage page;

    SuperBoosterItem(MainSettingsPage page) {
        this.page = page;
    }

    @Override
    public String getTitle(Context context) {
        return this.page.getText(2131165651L);
    }

    @Override
    public void onClick(Context context) {
        new SuperBoosterThread(this).startThread();
    }

    @Override
    public boolean isVisible() {
        return true;
    }

    @Override
    public String getSummary(Context context) {
        return this.page.getText(2131165349L);
    }

    @Override
    public void refreshIcon() {
        getViewHolder().iconView.setImageResource(R.drawable.notice_purify_set);
    }

    @Override
    public boolean isChecked() {
        return this.page.accessRunning;
    }

    /**
     * Always the inverse of isChecked, since both read the same field.
     */
    @Override
    public boolean isSwitchOff() {
        return !this.page.accessRunning;
    }
}
