/*
 * Final row of GeneralSettingsPage. A tap does nothing itself except ask the page to run
 * showExitDialog, which builds a confirm dialog whose buttons use ConfirmResetListener and
 * CancelDialogListener.
 */
package com.solviren.master.settings;

import android.content.Context;

import com.solviren.kingmaster.settings.list.item.ClickableSettingItem;
import com.kingstudio.purify.R;

class ExitKmItem extends ClickableSettingItem {
    final GeneralSettingsPage page;

    ExitKmItem(GeneralSettingsPage page) {
        this.page = page;
    }

    @Override
    public boolean isSwitchable() {
        return true;
    }

    @Override
    public String getTitle(Context context) {
        return this.page.getResources().getString(R.string.setting_exit_km);
    }

    @Override
    public void onClick(Context context) {
        this.page.showExitDialog();
    }

    @Override
    public boolean isVisible() {
        return true;
    }

    @Override
    public boolean isChecked() {
        return false;
    }
}
