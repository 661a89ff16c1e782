/*
 * Switch row that MainSettingsPage adds only when Access15 is off. Its checked state is read from
 * and written to the Access17 setting in AccessSettings, and it reports the page's
 * accessSwitchPending flag as its pending state.
 */
package com.solviren.master.settings;

import android.annotation.SuppressLint;
import android.content.Context;

import com.solviren.common.uilib.QSwitchCheckBox;
import com.solviren.kingmaster.settings.list.item.SwitchSettingItem;
import com.solviren.kingmaster.toolbox.accessibility.config.AccessSettings;

class AccessibilitySwitchItem extends SwitchSettingItem {
    final MainSettingsPage page;

    AccessibilitySwitchItem(MainSettingsPage page) {
        this.page = page;
    }

    @Override
    public String getSubtitle(Context context) {
        return null;
    }

    @Override
    public String getTitle(Context context) {
        return this.page.getText(2131165888L);
    }

    @Override
    public String getSummary(Context context) {
        return this.page.getText(2131165889L);
    }

    @Override
    @SuppressLint("NewApi")
    public void onSwitchChanged(Context context, boolean isChecked) {
        // The first change settles a pending switch: the flag is cleared, the list is redrawn so
        // the row is rebound, and Access9 is turned off before the new value is stored.
        if (this.page.accessSwitchPending) {
            this.page.accessSwitchPending = false;
            this.page.adapter.notifyDataSetChanged();
            AccessSettings.setAccess9Enabled(this.page.getContext(), false);
        }
        // Both branches store isChecked itself into Access17, so isChecked() reads back the new
        // value on the next bind.
        if (isChecked) {
            AccessSettings.setAccess17Enabled(this.page.getContext(), true);
        } else {
            AccessSettings.setAccess17Enabled(this.page.getContext(), false);
        }
    }

    @Override
    public boolean isChecked() {
        return AccessSettings.isAccess17Enabled(this.page.getContext());
    }

    @Override
    public boolean isVisible() {
        return true;
    }

    @Override
    public boolean isPending() {
        return this.page.accessSwitchPending;
    }

    @Override
    public void bindSwitch(QSwitchCheckBox check) {
    }
}
